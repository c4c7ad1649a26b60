package id.co.quasalix.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

import id.co.quasalix.R;
import id.co.quasalix.base.BaseHandler;
import id.co.quasalix.base.Emergency;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.MyAppIndexing;
import id.co.quasalix.base.floatingbutton.MyFloatingActionMenuView;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.leftnavigation.LeftNavigationContentView;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;
import id.co.quasalix.baseview.BadgeIconView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.sns.Facebook;
import id.co.quasalix.webview.WebViewActivity;

/**
 * Shell of every screen. onCreate builds it from three layouts the subclass names:
 * <ul>
 * <li>getDrawerLayout(): the DrawerLayout (id drawer_layout) with the frame flAppBar for the app
 * bar, the floating menu floatingButtonActionView, the delete bar flDeleteContainer/flDelete and the
 * left menu leftNavigationContentView;</li>
 * <li>getAppBarLayout(): the app bar put into flAppBar, holding appBarLayout, toolbar, a gnbView
 * placeholder inside the toolbar, viewBody (where addContentView puts the screen's content) and,
 * where the screen has them, welcomeLoginView, messageErrorView and overlayOpacity;</li>
 * <li>getGNBLayout(): the top bar, whose root (a GNBView) takes the placeholder's place.</li>
 * </ul>
 * getMenu() gives the toolbar's menu: action_cart, action_inbox and action_search open the cart, the
 * notifications and the search, action_info calls showBadgeInfo(); the cart and inbox items' badge
 * views show the counts the GNB loads. The presenter from createPresenter() is attached while the
 * screen is started. handler runs BaseHandler messages, among them the emergency check that BaseApi
 * asks for.
 */
public abstract class MainActivity extends AppCompatActivity implements View.OnClickListener, IBaseView {

    /** Broadcast the push services send through LocalBroadcastManager after each push. */
    private static final String PUSH_BROADCAST = "id.co.quasalix.gcm.MyGcmListenerService";

    public BaseHandler handler;
    public Facebook facebook;
    public View flDelete;
    public View flDeleteContainer;

    protected BasePresenter presenter;
    protected ViewGroup flAppBar;
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected int toolbarHeight;
    protected GNBView gnbView;
    protected ViewGroup mBodyView;
    protected DrawerLayout drawer;
    protected Menu menu;
    protected MessageErrorView messageErrorView;
    protected View opacityOverlay;
    protected MyFloatingActionMenuView floatingButtonActionView;

    private WelcomeLoginView welcomeLoginView;
    private LeftNavigationContentView leftNavigationContentView;
    private MyAppIndexing appIndexing;
    private Emergency emergency;
    private boolean searchFocus;
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPusReceive();
        }
    };

    protected abstract String getName();

    protected abstract String getAppIndexingTitle();

    protected abstract String getAppIndexingUrl();

    /**
     * Called by the action_info menu item.
     */
    protected abstract void showBadgeInfo();

    protected BasePresenter createPresenter() {
        // Screens without their own presenter still fetch the advertising id through one.
        return new BasePresenter<>(this, this);
    }

    protected int getDrawerLayout() {
        return R.layout.activity_base;
    }

    protected int getAppBarLayout() {
        return R.layout.app_bar_main;
    }

    protected int getGNBLayout() {
        return R.layout.view_gnb_title;
    }

    /**
     * Menu resource of the toolbar; 0 for none.
     */
    protected int getMenu() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new BaseHandler(this);
        appIndexing = new MyAppIndexing(this);

        setContentView(getDrawerLayout());
        flAppBar = findViewById(R.id.flAppBar);
        getLayoutInflater().inflate(getAppBarLayout(), flAppBar, true);

        presenter = createPresenter();
        init();

        showWelcome(getIntent());
    }

    /**
     * Finds the shell's views, puts the GNB in place and makes the toolbar the action bar. A
     * subclass that overrides this must call it first.
     */
    protected void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarHeight = toolbar.getLayoutParams().height > 0 ? toolbar.getLayoutParams().height
                : getResources().getDimensionPixelSize(R.dimen.toolbarHeightinDP);

        appBarLayout = findViewById(R.id.appBarLayout);
        mBodyView = findViewById(R.id.viewBody);
        welcomeLoginView = findViewById(R.id.welcomeLoginView);
        messageErrorView = findViewById(R.id.messageErrorView);
        opacityOverlay = findViewById(R.id.overlayOpacity);
        floatingButtonActionView = findViewById(R.id.floatingButtonActionView);
        flDeleteContainer = findViewById(R.id.flDeleteContainer);
        flDelete = findViewById(R.id.flDelete);

        initGNB();

        drawer = findViewById(R.id.drawer_layout);
        leftNavigationContentView = findViewById(R.id.leftNavigationContentView);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (leftNavigationContentView != null) leftNavigationContentView.reload();
            }
        });
        setHamburger();
    }

    /**
     * The GNB layout's root replaces the gnbView placeholder of the app bar, keeping its place,
     * size and id.
     */
    private void initGNB() {
        View placeholder = findViewById(R.id.gnbView);
        if (placeholder == null) return;
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        View view = getLayoutInflater().inflate(getGNBLayout(), parent, false);
        if (view instanceof GNBView) {
            ViewGroup.LayoutParams params = placeholder.getLayoutParams();
            parent.removeViewAt(index);
            view.setId(R.id.gnbView);
            parent.addView(view, index, params);
            gnbView = (GNBView) view;
        } else {
            gnbView = (GNBView) placeholder;
        }
        gnbView.init();
    }

    /**
     * The screen's content goes into the app bar's body.
     */
    public void addContentView(int layout) {
        getLayoutInflater().inflate(layout, mBodyView, true);
    }

    /**
     * The navigation button opens the left menu.
     */
    protected void setHamburger() {
        toolbar.setNavigationIcon(R.drawable.ic_menu_hamburger);
        toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showWelcome(intent);
    }

    /**
     * Screens opened right after a login carry the member's "email"; they greet the member.
     */
    private void showWelcome(Intent intent) {
        if (welcomeLoginView != null && intent != null && intent.hasExtra("email")) {
            welcomeLoginView.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        onAttachView();
        HGoogleAnalyticWrapperSingleton.getInstance(this).startActivity(getName());
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter(PUSH_BROADCAST));
        if (gnbView != null) gnbView.reload(false);
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    protected void onStop() {
        appIndexing.stop();
        onDetachView();
        super.onStop();
    }

    @Override
    public void onAttachView() {
        if (presenter != null) presenter.onAttach(this);
        if (welcomeLoginView != null) welcomeLoginView.onAttachView();
    }

    @Override
    public void onDetachView() {
        if (presenter != null) presenter.onDetach();
        if (welcomeLoginView != null) welcomeLoginView.onDetachView();
    }

    /**
     * A push arrived: the inbox badge is brought up to date.
     */
    protected void onPusReceive() {
        setInboxCount();
    }

    public void setInboxCount() {
        if (gnbView != null) gnbView.setInboxCount();
    }

    public void setCartCount(int count) {
        if (gnbView != null) gnbView.setCartCount(count);
    }

    /**
     * The title also goes to the GNB, so fragments can set it through the activity.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (gnbView != null) gnbView.setTitle(title == null ? null : title.toString());
    }

    public GNBView getGNBView() {
        return gnbView;
    }

    public View getBodyView() {
        return mBodyView;
    }

    public MyFloatingActionMenuView getFloatingButtonActionView() {
        return floatingButtonActionView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // While the search field has the focus the toolbar shows no menu.
        if (getMenu() == 0 || searchFocus) return true;

        getMenuInflater().inflate(getMenu(), menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            View actionView = item.getActionView();
            if (actionView == null) continue;
            actionView.setOnClickListener(v -> onOptionsItemSelected(item));
            if (actionView instanceof BadgeIconView && gnbView != null) {
                if (item.getItemId() == R.id.action_cart) gnbView.setBadgeCartView((BadgeIconView) actionView);
                else if (item.getItemId() == R.id.action_inbox) gnbView.setBadgeInboxView((BadgeIconView) actionView);
            }
        }
        // The new badges show the counts loaded so far; onResume loads them anew.
        if (gnbView != null) {
            Session session = AppData.getInstance(this).getSession();
            MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
            gnbView.setCartCount(memberInfo != null && memberInfo.isLogged() && session != null ? session.cart : 0);
            gnbView.setInboxCount();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cart) {
            openCart();
            return true;
        } else if (id == R.id.action_inbox) {
            NotificationActivity.open(this, 0, null);
            return true;
        } else if (id == R.id.action_search) {
            openSearch();
            return true;
        } else if (id == R.id.action_info) {
            showBadgeInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the menu while the search field has the focus and brings it back afterwards.
     */
    protected void refreshMenu(boolean hasFocus) {
        searchFocus = hasFocus;
        invalidateOptionsMenu();
    }

    /**
     * The cart is the web page preload names, or the fixed cart page.
     */
    protected void openCart() {
        Preload preload = AppData.getInstance(this).getPreload();
        String url = preload != null && preload.link != null && preload.link.cart != null ? preload.link.cart
                : APIResManager.SECURE_API_QUASALIX_DOMAIN + "/cart/cartList.do";
        WebViewActivity.open(this, url);
    }

    protected void openSearch() {
        openSearch(HGoogleAnalyticWrapperSingleton.CATEGORY_GNB);
    }

    /**
     * Screens with a search popup open it here; gaCategory names the screen for analytics.
     */
    protected void openSearch(String gaCategory) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        if (back()) return;
        super.onBackPressed();
    }

    /**
     * Closes what lies over the screen: the open left menu or floating menu. True when the back
     * press was used.
     */
    protected boolean back() {
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        if (floatingButtonActionView != null && floatingButtonActionView.isOpened()) {
            floatingButtonActionView.hideMenu();
            return true;
        }
        return false;
    }

    /**
     * Offset of the error message from its place under the toolbar.
     */
    protected int getMessageMargin() {
        return 0;
    }

    public void showMessageErrorView(String message) {
        if (messageErrorView == null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        messageErrorView.setTranslationY(getMessageMargin());
        messageErrorView.show(message);
    }

    public void showMessageErrorView(int message) {
        showMessageErrorView(getString(message));
    }

    /**
     * Y of the app bar: 0 while the toolbar is fully shown, down to -toolbarHeight when it has
     * scrolled away.
     */
    public int getToolbarY() {
        return appBarLayout == null ? 0 : (int) appBarLayout.getY();
    }

    public void expandToolbar(boolean isExpanded) {
        if (appBarLayout != null) appBarLayout.setExpanded(isExpanded, true);
    }

    public void expandToolbar() {
        expandToolbar(true);
    }

    /**
     * When scrolling stops, a half-hidden toolbar slides fully in or out, whichever is nearer.
     */
    public void animateToolbar() {
        int y = getToolbarY();
        if (y < 0 && y > -toolbarHeight) expandToolbar(-y < toolbarHeight / 2);
    }

    public void showToolbar() {
        if (appBarLayout == null) return;
        appBarLayout.setVisibility(View.VISIBLE);
        appBarLayout.setExpanded(true, true);
    }

    public void hideToolbar() {
        if (appBarLayout != null) appBarLayout.setVisibility(View.GONE);
    }

    public void sendAppIndexing(String title, String url) {
        appIndexing.start(title, url);
    }

    /**
     * Reports an in-app event (AppsFlyer) with its values.
     */
    public void tracker(String eventName, Map<String, Object> eventValues) {
        AppsFlyerLib.getInstance().trackEvent(this, eventName, eventValues);
    }

    /**
     * Runs the emergency check (clear cache or forced update) the server asked for.
     */
    public void checkEmergency() {
        if (emergency == null) emergency = new Emergency(this);
        emergency.test();
    }
}
