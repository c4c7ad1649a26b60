/*
 * Activity base that hides the toolbar right after the parent onCreate and uses the fullscreen app
 * bar layout.
 */
package id.co.quasalix.base.activity;

import android.os.Bundle;

import id.co.quasalix.R;

public abstract class FullscreenActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_fullscreen;
    }

}
