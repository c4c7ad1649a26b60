/*
 * Base for screens with a titled action bar. init plays the enter transition, runs the parent
 * init, creates the search popup and binds the search toolbar if the layout has one, then sets up
 * up-navigation, the action bar colour and a drawer locked closed. onPause plays the exit
 * transition. Back presses go to the search popup first. The title is stored in and read from
 * gnbView.
 */
package id.co.quasalix.base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;

public abstract class TitleActionBarMainActivity extends MainActivity {

    protected Toolbar searchToolbar;
    protected GnbSearchPopUpView gnbSearchPopUpView;

    /**
     * Must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise parseColor
     * throws IllegalArgumentException in setToolbarNavigation.
     */
    protected String getActionBarColor() {
        return "#ff7d1d";
    }

    protected int getEnterAnimation() {
        return R.anim.slide_in_right;
    }

    protected int getExitAnimation() {
        return R.anim.slide_out_right;
    }

    protected void showSearchToolbar() {
        gnbSearchPopUpView.showSearchToolbar(searchToolbar);
    }

    @Override
    protected void openSearch( final String GACategory ) {
        showSearchToolbar();
        HGoogleAnalyticWrapperSingleton.getInstance(this).send(GACategory, "Cari Btn", "Cari", System.currentTimeMillis());
    }


    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_popup;
    }

    @Override
    protected void showBadgeInfo(){
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    protected GnbSearchPopUpView createGnbSearchPopUpView() {
        return new GnbSearchPopUpView(this, mBodyView);
    }

    @Override
    protected void init() {
        int anim = getEnterAnimation();
        // The incoming screen slides in while the previous one holds still. This is set before the
        // parent init runs.
        overridePendingTransition(anim, R.anim.hold);
        super.init();

        gnbSearchPopUpView = createGnbSearchPopUpView();
        searchToolbar = (Toolbar) findViewById( R.id.searchToolbar );
        // The search toolbar is optional in the layout, so showSearchToolbar may pass a null
        // field.
        if( searchToolbar != null ) gnbSearchPopUpView.setSearchToolbar( searchToolbar );

        setToolbarNavigation();
    }

    protected void setToolbarNavigation() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getActionBarColor()))); //update actionbar color
        // Locked closed so the drawer cannot be swiped open; the navigation icon acts as back
        // instead.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        toolbar.setNavigationOnClickListener(v -> {
            // An IllegalStateException thrown by setNavigationBack is caught and ignored, so the
            // tap does nothing further.
            try{
                setNavigationBack();
            } catch(IllegalStateException e){}
        });
    }

    protected void setTitle(final String title) {
        if( gnbView == null ) return;
        gnbView.setTitle(title);
    }

    /**
     * Falls back to the activity title when gnbView is missing or has no title.
     */
    protected String getGNBTitle() {
        if( gnbView != null && gnbView.getTitle() != null ) {
            return gnbView.getTitle();
        } else {
            return super.getTitle().toString();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        int anim = getExitAnimation();
        // Plays the exit slide whenever the screen pauses, not only when it finishes.
        overridePendingTransition(R.anim.hold, anim);
    }

    protected void setNavigationBack() {
        finish();
    }

    protected void setMarquee(boolean is_set ) {
        if( gnbView == null ) return;
        gnbView.setMarquee(is_set);
    }

    @Override
    protected boolean back() {
        // Short-circuit: the search popup consumes the back press first, and the parent back runs
        // only when the popup returns false.
        return gnbSearchPopUpView.back() || super.back();
    }

}
