/*
 * Search bar for the floor corner screen that keeps the inherited flBurgerMenu hidden while idle.
 * init hides it after the base setup, and the focus callbacks show it when the search view gains
 * focus and hide it again when focus is lost.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.base.gnb.search.GnbSearchView;

public class GnbFloorCornerSearchView extends GnbSearchView {
    public GnbFloorCornerSearchView(Context context) {
        super(context);
    }

    public GnbFloorCornerSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GnbFloorCornerSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public GnbFloorCornerSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        super.init();
        // Hiding comes after super.init, so this is the state in effect once setup ends.
        flBurgerMenu.setVisibility(View.GONE);
    }

    @Override
    protected void onGnbSearchViewHasFocus() {
        flBurgerMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onGnbSearchViewLostFocus() {
        flBurgerMenu.setVisibility(View.GONE);
    }

}
