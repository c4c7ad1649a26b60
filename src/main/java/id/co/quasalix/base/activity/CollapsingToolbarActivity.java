/*
 * Base for popup-style screens with a collapsing app bar, supplying the sub-main menu, the
 * collapsing app-bar and transparent title layouts, and a fully transparent action bar color.
 */
package id.co.quasalix.base.activity;

import id.co.quasalix.R;

public abstract class CollapsingToolbarActivity extends PopupActivity {

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    @Override
    protected String getActionBarColor() {
        // Zero alpha in this ARGB value makes the bar fully transparent.
        return "#00000000";
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_store_collapsing;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title_transparent;
    }
}
