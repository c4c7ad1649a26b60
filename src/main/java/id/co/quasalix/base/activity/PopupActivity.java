/*
 * Title-bar activity base that uses the dialog app bar layout and returns 0 as its menu resource.
 */
package id.co.quasalix.base.activity;

import id.co.quasalix.R;

public abstract  class PopupActivity extends TitleActionBarMainActivity {

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_dialog;
    }

    @Override
    protected int getMenu() {
        return 0;
    }
}
