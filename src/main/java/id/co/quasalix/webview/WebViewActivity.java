/*
 * Hosts a web page in a MyWebView inside an activity with an app bar, and connects that page to
 * native features. Callers start it through open, whose extras processIntent reads to set the URL,
 * toolbar and action bar before loadUrl runs. Later page events arrive through the
 * QuasalixWebViewInterface callbacks, which update the progress bar, the error view and toolbar
 * visibility from the current history entry. urlLoading tracks the URL being requested and
 * urlLoaded the last started page, and both feed retry, share, browser and back handling. Results
 * from pickers, the camera, permissions and an OTP broadcast come back as javascript: URLs loaded
 * into the same view, with string arguments passed through escapeJs.
 */
package id.co.quasalix.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyWebView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.QuasalixUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.common.util.UploadHandler;
import id.co.quasalix.common.util.UserAgentManager;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Implements QuasalixWebViewInterface so the web view can report page start, finish, error,
 * progress, uploads, scheme URLs and script actions back to this activity.
 */
public class WebViewActivity extends TitleActionBarMainActivity implements QuasalixWebViewInterface {
    /**
     * Loading animation shown while a page loads; it is started in loadUrl and onPageStarted and
     * stopped on page finish or error.
     */
    public HCustomProgressbar hcpView;
    /**
     * Title taken from the launch intent; it only feeds the app indexing title, because
     * processIntent clears the visible title.
     */
    protected String title;
    protected MyWebView webView;
    /**
     * Created on the first scheme URL and reused for every later one.
     */
    private SchemeAction schemeAction;
    /**
     * Value set by callers that is echoed back as the fourth argument of the page's onReceivedFile
     * call after a photo is picked.
     */
    private String callbackParam;
    /**
     * Created on the first script action; onActivityResult also consults it for login callbacks,
     * so those results are dropped while it is still null.
     */
    private JSAction jsAction;
    /**
     * Set by hideToolbar(true); while it is set, the next back press clicks the page's own back
     * element instead of moving through history.
     */
    private boolean preventScrollHandler;
    /**
     * Set by setHideGnb and cleared at each page start; while it is set, onPageFinished leaves the
     * toolbar alone.
     */
    private boolean hideGnb;
    /**
     * Listens for the OTP action only between onResume and onPause, and hands the code extra to
     * setOTP.
     */
    private BroadcastReceiver receiver;
    /**
     * Replaced on each upload request, so only the latest handler receives the result of request
     * 46899.
     */
    private UploadHandler uploadHandler;
    private WebHeaderView webHeaderView;
    /**
     * Controls the visibility of the share and browser menu items; processIntent sets it back to
     * true for each new intent.
     */
    private boolean isShowMenu;
    /**
     * Most recently requested URL. It is set from the intent, by shouldOverrideUrlLoading and
     * while back walks the history; the error view retries it and getName includes it.
     */
    private String urlLoading;
    /**
     * URL of the last started page as reported by onPageStarted; share and open-in-browser use it.
     */
    private String urlLoaded;
    /**
     * Kept so that savePhoto can run again with the same result once storage permission is
     * granted.
     */
    private Intent photoIntent;
    private LoadDataErrorView loadDataErrorView;
    private ProgressBar progressBar;

    @Override
    protected String getName() {
        return urlLoading == null ? "WebView" : "WebView-" + urlLoading;
    }

    public static void open(Context context, String url) {
        open(context, url, "", null, null);
    }

    public static void open(Context context, String url, String title) {
        open(context, url, title, null, null);
    }

    public static void open(Context context, String url, String title, String post) {
        open(context, url, title, post, null);
    }

    /**
     * A market: URL is handed straight to the system instead of this activity, with a toast if
     * nothing can handle it. Otherwise the reorder flag brings an existing instance to the front,
     * so a running WebViewActivity receives the intent in onNewIntent instead of a second copy
     * starting. clearHistory is true only when the caller is itself a WebViewActivity, so reusing
     * the screen drops its old back stack.
     */
    public static void open(Context context, String url, String title, String post, String email) {
        if (url.startsWith("market://")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context, "Pastikan Play Store terinstall pada hp Anda.",
                    Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("clearHistory", (context instanceof WebViewActivity));
        intent.putExtra("url", url);
        intent.putExtra("title", ConvertUtil.toString(title));

        // post and email are added only when non-null; processIntent then reads a missing post as
        // null.
        if (post != null)
            intent.putExtra("post", post);
        if (email != null)
            intent.putExtra("email", email);


        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the OTP receiver only listens while the
        // activity is in the foreground.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is built at the end of onCreate, which runs before the first onResume, so
        // it is never null here.
        registerReceiver(receiver, new IntentFilter("OTP"));

        // webHeaderView is null when the layout has no header view; in that case both the delayed
        // header reload and the session check are skipped.
        if(webHeaderView == null) return;
        gnbView.postDelayed(() -> {
            webHeaderView.reload();
        },800);
        // The result is ignored here. The call matters only for its redirect to the main page when
        // a logged-out user is on the account or token page.
        allowSessionPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be added before the findViewById calls below; subclasses can swap the
        // layout through getLayout.
        addContentView(getLayout());

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        // The header must be wired before processIntent, which may hide it.
        initWebHeader();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        // The retry reads urlLoading when it is tapped, so it reloads the most recently requested
        // URL without post data.
        loadDataErrorView.setListener(() -> loadUrl(urlLoading));

        webView = (MyWebView) findViewById(R.id.webView);
        webView.setCallback(this);
        // The minimum scroll offset comes from the product image height dimension.
        webView.setMinScrollY(getResources().getDimensionPixelSize(R.dimen.pdpImageHeight));

        webView.setListener(new MyScrollListener() {

            @Override
            public void scroll(int l) {
            }

            @Override
            public void idle() {
            }

            @Override
            public void flingTop(int y) {
            }

            @Override
            public void move(float yDistanceDelta) {
            }
        });

        // The first URL is loaded here, before the OTP receiver exists and before onResume
        // registers it.
        processIntent(getIntent());

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                if ("OTP".equals(intent.getAction())) {
                    String otp = intent.getStringExtra("code");
                    setOTP(otp);
                }
            }
        };
    }

    /**
     * Subclasses override this to use another layout, which must still contain every view looked
     * up in onCreate.
     */
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getAppBarLayout(){
        return R.layout.app_bar_webview;
    }

    /**
     * Subclasses return true to keep the normal navigation icon on pages that would otherwise show
     * the hamburger.
     */
    protected boolean isPopup() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance (see open) loads the new URL here, clearing its history first when the
        // extra asks for it.
        processIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Address picked from the location picker
        if(requestCode == 3523){
            if(resultCode == RESULT_OK){
                // A missing address goes through ConvertUtil.toString, and the coordinates default
                // to 0 when their extras are absent.
                String addressName = ConvertUtil.toString(data.getStringExtra("address"));
                double lat = data.getDoubleExtra("latitude",0);
                double longit = data.getDoubleExtra("longitude", 0);

                String str = "javascript:saveGojekAddresApp(%s, %s,'%s')";
                // Double.toString always writes a dot as the decimal separator whatever the
                // default locale, so a latitude of -6.2 reaches the script as -6.2. The address is
                // escaped for its single-quoted slot.
                String resultURL = String.format(str, Double.toString(lat), Double.toString(longit), escapeJs(addressName));
                webView.loadUrl(resultURL);
            }

            return;
        }

        // These checks test the result code rather than the request code, so any returning
        // activity that reports 3524 or 3526 triggers the matching list call.
        if(resultCode == 3524){
            //load url for showing oneklik
            webView.loadUrl("javascript:showOneKlikList('registration')");
        }

        if(resultCode == 3526){
            webView.loadUrl("javascript:showOneKlikList('update')");
        }

        // Twitter login
        if(requestCode == 3521){
            if(jsAction != null) jsAction.twitterCallback(data);
            return;
        }

        // This is forwarded for every request code that gets this far, as long as jsAction holds a
        // callback.
        if(jsAction != null && jsAction.getFacebookCallback() != null){
            jsAction.getFacebookCallback().onActivityResult(requestCode,resultCode,data);
        }

        // When request 3520 does not succeed, the last started page is reloaded and no further
        // branch runs.
        if(requestCode == 3520 && resultCode != RESULT_OK){
            loadUrl(urlLoaded);
            return;
        }

        // When request 1001 succeeds, the cs link from the preload data is opened; if that link is
        // missing or empty, the screen closes instead.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Preload preload = AppData.getInstance(this).getPreload();
            String cs = "";
            if (preload != null && preload.link != null && preload.link.cs != null) {
                cs = preload.link.cs;
            }

            if (cs.length() == 0) {
                finish();
                return;
            }

            // Calling open from inside this activity sets clearHistory, so the cs page replaces
            // the existing history.
            open(this, cs, "");
        }

        // File chooser result
        if (requestCode == 46899) {
            if (uploadHandler != null)
                uploadHandler.onResult(resultCode, data);
        }

        // Both photo request codes feed savePhoto, which only resets the progress when data is
        // null.
        switch (requestCode) {
            case 46897:
            case 46898:
                savePhoto(data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the superclass teardown runs.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // An item may be absent from the inflated menu, hence the null checks before setting
        // visibility.
        MenuItem actionShare = menu.findItem(R.id.action_share);
        if (actionShare != null)
            actionShare.setVisible(isShowMenu);

        MenuItem actionBrowser = menu.findItem(R.id.action_browser);
        if (actionBrowser != null)
            actionBrowser.setVisible(isShowMenu);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_web;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh and home still fall through to the superclass after acting, while browser and
        // share consume the event.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                if (webView != null)
                    webView.reload();
                break;
            case R.id.action_browser:
                goBrowser();
                return true;
            case R.id.action_share:
                goShare();
                return true;

            case R.id.action_home:
                MainPageActivity.open(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Must be set before a photo result arrives, because savePhoto reads it when it builds the
     * script call.
     */
    public void setCallbackParam(String callbackParam) {
        this.callbackParam = callbackParam;
    }

    /**
     * Without a url extra, nothing changes except a toast. Otherwise the toolbar and action bar
     * are set from the new URL before anything loads, and the load is skipped when
     * redirectIfNeeded routes the URL natively.
     */
    protected void processIntent(Intent intent) {
        if (!intent.hasExtra("url")) {
            Toast.makeText(this, "URL tidak terdefinisi. Silahkan ulangi lagi", Toast.LENGTH_SHORT).show();
            return;
        }

        // History is cleared before the new URL loads, so back cannot return to pages from the
        // earlier intent.
        if (intent.getBooleanExtra("clearHistory", false)) {
            if (webView != null)
                webView.clearHistory();
        }

        isShowMenu = true;
        urlLoading = ConvertUtil.toString(intent.getStringExtra("url"));

        title = ConvertUtil.toString(intent.getStringExtra("title"));
        // Checkout pages skip this step; for them, redirectIfNeeded below hides the toolbar
        // instead.
        if (!isNoToolbarPage(urlLoading))
            showHideToolbar(urlLoading);

        // Set action bar
        setActionBar(urlLoading);
        // The visible title is cleared; the title extra only feeds app indexing.
        setTitle("");

        if (redirectIfNeeded(urlLoading)) {
            return;
        }

        loadUrl(urlLoading, intent.getStringExtra("post"));
    }

    private void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * Resets the progress bar to 0, hides the error view, starts the animation and reports the
     * screen name before loading. post is null when the call comes through loadUrl(String).
     */
    private void loadUrl(String url, String post) {

        hcpView.showAnimation();
        loadDataErrorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        HGoogleAnalyticWrapperSingleton.getInstance(this).startActivity(getName());
        webView.loadUrl(url, post);
    }

    @Override
    protected String getAppIndexingTitle() {
        // A null or empty title gives the bare label; otherwise a title such as Promo gives Promo
        // - Web View.
        if (title == null || title.length() == 0)
            return "Web View";

        return title + " - Web View";
    }

    @Override
    protected String getAppIndexingUrl() {
        return ConvertUtil.toString(getUrlLoaded());
    }

    @Override
    protected void setNavigationBack() {
        // The navigation icon behaves exactly like the back button.
        this.onBackPressed();
    }

    /**
     * Returns true when a member is logged in, or when the history or its current entry is
     * unavailable. Otherwise the current entry's URL is compared, ignoring case, with the
     * preload's account and token-exchange links; a match opens the main page and returns false.
     */
    private boolean allowSessionPage() {
        // Check the logged session
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {

            // Already logged. Not need to check any more.
            return true;
        }

        WebBackForwardList webHistoryList = getWebBackForwardList();
        if (webHistoryList == null)
            return true;

        WebHistoryItem item = webHistoryList.getCurrentItem();
        if (item == null)
            return true;

        Preload preload = AppData.getInstance(this).getPreload();


        boolean myQuasalixPage = preload != null && preload.link != null && preload.link.myQuasalix != null && preload.link.myQuasalix.equalsIgnoreCase(item.getUrl());
        boolean tokenPage = preload != null && preload.link != null && preload.link.tokenExchange != null && preload.link.tokenExchange.equalsIgnoreCase(item.getUrl());
        if (myQuasalixPage || tokenPage) {
            MainPageActivity.open(this);
        }

        return !(myQuasalixPage || tokenPage);
    }

    /**
     * Returning true consumes the back press, while false lets the base class handle it. The
     * checks run in order: a pending page-level back, then the session check, then history.
     */
    @Override
    protected boolean back() {
        // After hideToolbar(true), the page gets one chance to handle back by clicking its
        // .pdc_back element; the flag is cleared so the next press navigates normally.
        if (preventScrollHandler) {
            preventScrollHandler = false;
            if (webView != null) {
                webView.loadUrl("javascript:$('.pdc_back').click()");
            }
            return true;
        }

        // If the session check has just opened the main page, the press is consumed.
        if(!allowSessionPage()) return true;

        if (webView != null && webView.canGoBack()) {

            final WebBackForwardList webHistoryList = getWebBackForwardList();
            if (webHistoryList != null) {
                WebHistoryItem currentItem = webHistoryList.getCurrentItem();
                // From the order completion page, back opens the main page instead of returning
                // into the order flow.
                if (currentItem != null && currentItem.getUrl() != null &&
                        currentItem.getUrl().startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/getOrderDone.do")) {
                    MainPageActivity.open(this);
                    return true;
                }
                // Walks back one entry at a time and skips order form, order detail, cancel info,
                // order info and claim pages. Example: with history [cart, orderSheetDlvStep,
                // product] at index 2, step 1 lands on the order sheet and is skipped, step 2
                // reaches the cart and stops, and goBackOrForward(-2) goes to the cart. If every
                // earlier entry is skipped, the loop ends with currentIndex - steps at -1 and back
                // returns false.
                if (webHistoryList.getSize() > 1) {
                    int steps = 1;
                    int currentIndex = webHistoryList.getCurrentIndex();
                    // Skip back over order pages that must not be shown again
                    for (; currentIndex - steps >= 0; steps++) {
                        currentItem = webHistoryList.getItemAtIndex(currentIndex - steps);

                        if (currentItem == null)
                            break;
                        // Both URL fields are overwritten with each entry examined, so after the
                        // loop they hold the entry where the walk stopped.
                        urlLoaded = urlLoading = currentItem.getUrl();
                        if (urlLoading == null)
                            break;

                        if (urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do") ||
                                urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderDetail.do") ||
                                urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getCancelProdInfoAjax.do") ||
                                urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/getOrderInfo.do") ||
                                urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/order/claim/request")
                                ) {
                            continue;
                        }

                        // Reaching an order completion page also opens the main page, but the
                        // history step below still runs.
                        if (urlLoading.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/getOrderDone.do")) {
                            MainPageActivity.open(this);
                        }
                        break;
                    }
                    if (currentIndex - steps < 0)
                        return false;
                    webView.goBackOrForward(-steps);
                    return true;
                }
                // A history with a single entry leaves back to the base class.
                return false;
            }
            // When the history cannot be read, for example while the view is detached, the press
            // is consumed without navigating.
            return true;
        }

        return false;
    }

    @Override
    public void QuasalixWebView_onUpload(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadHandler = new UploadHandler(this);
        uploadHandler.openFileChooser(uploadMsg, acceptType, capture);
    }

    @Override
    public void QuasalixWebView_onProgressChanged(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void QuasalixWebViewInterface_onJavaScript(String action, String param) {
        // Built on the first script call and reused afterwards, so any login callbacks it holds
        // stay available to onActivityResult.
        if (jsAction == null)
            jsAction = new JSAction(this, webView);
        jsAction.execute(action, param);
    }

    /**
     * Clears the page-level back flag, reapplies the toolbar layout for the current history entry
     * and then posts a scroll to the top of the page. It does nothing when the history is empty or
     * cannot be read.
     */
    public void showHideToolbar() {
        preventScrollHandler = false;
        final WebBackForwardList webHistoryList = getWebBackForwardList();
        if (webHistoryList != null && webHistoryList.getSize() > 0) {

            WebHistoryItem currentItem = webHistoryList.getCurrentItem();
            if (currentItem == null)
                return;

            String url = currentItem.getUrl();
            if (url == null)
                return;
            showHideToolbar(url);

            webView.post(() -> webView.scrollTo(0, 0));
        }
    }

    /**
     * Shows the app bar and pushes the body down by the toolbar height, reading that height from
     * the dimension when it is not yet positive. The layout params are set again only when the
     * margin actually changes, and the web header is hidden in either case.
     */
    private void showHideToolbar(String url) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBodyView.getLayoutParams();
        if (toolbarHeight <= 0) {
            toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbarHeightinDP);
        }

        if (params.topMargin != toolbarHeight) {
            params.topMargin = toolbarHeight;
            mBodyView.setLayoutParams(params);
        }

        showToolbarWeb();
        if(webHeaderView == null) return;
        webHeaderView.setVisibility(View.GONE);
    }


    /**
     * The header view exists only in some layouts; when it is present, its back, cart, search and
     * overflow buttons map to the same actions as the app bar.
     */
    private void initWebHeader(){
        webHeaderView = (WebHeaderView) findViewById(R.id.webHeaderView);
        if(webHeaderView != null){
            webHeaderView.setListener(v ->{
                switch (v.getId()){
                    case R.id.ivBack :
                        onBackPressed();
                        break;
                    case R.id.cartBadge:
                        openCart();
                        break;
                    case R.id.searchBadge:
                        openSearch();
                        break;
                    case R.id.ivOverflowMenu:
                        toolbar.showOverflowMenu();
                        break;
                }
            });
        }
    }

    @Override
    protected void showSearchToolbar() {
        // The search popup opens only when both the popup and the search toolbar exist.
        if (gnbSearchPopUpView != null && searchToolbar != null)
            gnbSearchPopUpView.showSearchToolbar(searchToolbar, true);
    }

    /**
     * The marquee is turned on here together with the visible app bar, and turned off again in
     * hideToolbarWeb.
     */
    public void showToolbarWeb() {
        setMarquee(true);
        AppBarLayout appBar = (AppBarLayout)flAppBar.findViewById(R.id.appBarLayout);
        appBar.findViewById(R.id.appBarLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolbar() {
        hideToolbar(true);
    }

    /**
     * Passing true arms the page-level back handling in back(). The flag is stored only when a web
     * header exists.
     */
    public void hideToolbar(boolean preventScrollHandler) {
        hideToolbarWeb();
        if(webHeaderView == null) return;
        this.preventScrollHandler = preventScrollHandler;
        webHeaderView.setVisibility(View.GONE);
    }

    /**
     * Removes the body's top margin so the page takes over the hidden app bar's space, and
     * switches the window to a translucent status bar.
     */
    public void hideToolbarWeb() {
        setMarquee(false);

        AppBarLayout appBar = (AppBarLayout)flAppBar.findViewById(R.id.appBarLayout);
        appBar.findViewById(R.id.appBarLayout).setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBodyView.getLayoutParams();
        params.topMargin = 0;
        mBodyView.setLayoutParams(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * The flag lasts only until the next page start, which resets it.
     */
    public void setHideGnb() {
        hideGnb = true;
    }

    /**
     * Records the new page as urlLoaded, resets the page-level flags and the error view, and sizes
     * the web view. It then chooses toolbar visibility: hidden on checkout pages and on pages
     * whose next or previous history entry is one, shown otherwise.
     */
    @Override
    public void QuasalixWebView_onPageStarted(String url) {
        hideGnb = false;
        hcpView.showAnimation();
        setWebTitle(url);
        urlLoaded = url;
        preventScrollHandler = false;
        hcpView.showAnimation();
        loadDataErrorView.setVisibility(View.GONE);

        WebBackForwardList webHistoryList = getWebBackForwardList();
        // Adjust webView height
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.getLayoutParams();
        // When history already exists, the view simply fills its parent.
        if (webHistoryList != null && webHistoryList.getSize() > 0) {
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {

            // On a first page, the height is the device height minus the bottom margin dimension;
            // for example, 1920 and 200 give 1720. It falls back to MATCH_PARENT below 100, and
            // 300 ms later it is switched to MATCH_PARENT anyway.
            int h = QuasalixUtil.getDeviceHeight(this) - getResources().getDimensionPixelSize(R.dimen.pdpBottomMargin);
            if (h < 100) {
                h = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            lp.height = h;
            webView.postDelayed(() -> {
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) webView.getLayoutParams();
                lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
                webView.setLayoutParams(lp2);
            }, 300);
        }
        webView.setLayoutParams(lp);
        webView.setVisibility(View.VISIBLE);


        if (isNoToolbarPage(urlLoaded) || isNoToolbarAfterPage() || isBeforeToolbarAfterPage()) {
            hideToolbar(false);
        } else {
            showHideToolbar(url);
        }

        // The action bar is evaluated again at every page start, because the hamburger depends on
        // the URL.
        setActionBar(url);
    }

    /**
     * URLs that start with the preload's account link, the account main page or a promo path get
     * the hamburger without the up arrow, unless a subclass marks itself as a popup. Every other
     * URL, including null, gets the normal navigation.
     */
    private void setActionBar(String url) {
        boolean hasAction = false;
        if (url != null) {
            Preload preload = AppData.getInstance(this).getPreload();
            hasAction = (preload != null && preload.link != null && preload.link.myQuasalix != null && url.startsWith(preload.link.myQuasalix)) ||
                    url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getMyQuasalixMain.do") ||
                    url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/promo-");
        }
        if (hasAction && !isPopup()) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            setHamburger();

        } else {
            setToolbarNavigation();
        }
    }

    /**
     * Only the order completion page gets a fixed title; other pages keep whatever title the bar
     * already shows.
     */
    private void setWebTitle(final String url) {
        if (url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/getOrderDone.do")) {
            getGNBView().setTitle("Pemesanan Selesai");
        }
    }

    /**
     * Returns null while the view is detached, and every caller treats null as having no history.
     * The copy does not change as navigation continues.
     */
    private WebBackForwardList getWebBackForwardList() {
        if(!webView.isAttachedToWindow()) return null;
        return webView.copyBackForwardList();
    }

    /**
     * Checks the current history entry and returns false when that entry or its URL is missing.
     */
    private boolean isNoToolbarPage() {
        WebBackForwardList webHistoryList = getWebBackForwardList();
        if (webHistoryList == null)
            return false;

        WebHistoryItem item = webHistoryList.getCurrentItem();
        if ((item != null) && (item.getUrl() != null)) {
            return isNoToolbarPage(item.getUrl());
        }
        return false;
    }

    /**
     * Looks one entry forward. The bounds check returns false at the end of history; for example,
     * index 2 in a list of size 3 gives 3, which is out of range.
     */
    private boolean isNoToolbarAfterPage() {
        WebBackForwardList webHistoryList = getWebBackForwardList();
        if (webHistoryList == null)
            return false;

        int index = webHistoryList.getCurrentIndex() + 1;
        if ((index >= 0) && (index < webHistoryList.getSize())) {
            WebHistoryItem item = webHistoryList.getItemAtIndex(index);
            return isNoToolbarPage(item.getUrl());
        }

        return false;
    }

    /**
     * Looks one entry back; at index 0 the previous index is -1, so the result is false.
     */
    private boolean isBeforeToolbarAfterPage() {
        WebBackForwardList webHistoryList = getWebBackForwardList();
        if (webHistoryList == null)
            return false;

        int index = webHistoryList.getCurrentIndex() - 1;
        if ((index >= 0) && (index < webHistoryList.getSize())) {
            WebHistoryItem item = webHistoryList.getItemAtIndex(index);
            return isNoToolbarPage(item.getUrl());
        }

        return false;
    }

    /**
     * The order sheet, order info and cart list pages count as checkout pages only when the
     * preload's checkout setting is non-zero. With no preload, no setting or a zero setting, every
     * URL keeps the toolbar.
     */
    private boolean isNoToolbarPage(String url) {
        Preload preload = AppData.getInstance(this).getPreload();
        if (preload != null && preload.setting != null && preload.setting.checkout != 0 && url != null) {
            if (url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do") ||
                    url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/getOrderInfo.do") ||
                    url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/cart/cartList.do")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Acts only while phone-state permission is missing. If the system says a rationale should be
     * shown, only a toast appears; otherwise a dialog explains the need and requests the
     * permission on confirm, using code 3523, which onRequestPermissionsResult handles by
     * reloading the user agent.
     */
    private void oneKlikPermission() {
        if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this,
                    Manifest.permission.READ_PHONE_STATE)) {

                Toast.makeText(this, "Silahkan untuk menghidupkan izin aplikasi untuk mengambil IMEI", Toast.LENGTH_SHORT).show();

            } else {
                SimpleAlertDialog.show(this, "Untuk melakukan pembayaran dengan OneKlik, Anda harus mengijinkan aplikasi untuk mengakses informasi IMEI pada perangkat gadget Anda", (dialog, id) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 3523));
            }
        }
    }

    /**
     * Stops the progress UI and asks for phone-state permission on the order sheet page. It
     * restores the toolbar unless the current entry is a checkout page or the page asked to hide
     * it through setHideGnb.
     */
    @Override
    public void QuasalixWebView_onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);

        hcpView.hideAnimation();

        if (url != null && url.startsWith(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do")) {
            oneKlikPermission();
        }
        if (!isNoToolbarPage() && !hideGnb) {
            showHideToolbar(urlLoaded);
        }
    }

    private void requestSmsPermissions(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.SEND_SMS,
                        Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS}, 0);
    }

    @Override
    public void QuasalixWebView_onPageError(int errId, String url) {
        boolean isIgnoreError = false;
        // Pages loaded with iframe=yes don't show the error view
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                String value = uri.getQueryParameter("iframe");
                if (value != null && value.equalsIgnoreCase("yes")) {
                    isIgnoreError = true;
                }
            } catch (UnsupportedOperationException ignored) {
            }
        }

        if (!isIgnoreError) {
            loadDataErrorView.setMessage(getString(errId));
            loadDataErrorView.setVisibility(View.VISIBLE);
        }
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        hcpView.hideAnimation();
    }

    @Override
    public void QuasalixWebView_onSchemeUrl(String url) {
        // Built on the first scheme URL and reused afterwards.
        if (schemeAction == null)
            schemeAction = new SchemeAction(this, webView);
        schemeAction.execute(url);
    }

    @Override
    public void QuasalixWebView_Idle() {
        // Called when the web view reports it is idle; the toolbar animation comes from the base
        // activity.
        animateToolbar();
    }

    /**
     * Records the target as urlLoading before routing; returning true tells the web view the URL
     * was handled natively.
     */
    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        urlLoading = url;

        return redirectIfNeeded(url);
    }

    @Override
    public void setCartCount(int count) {
        super.setCartCount(count);
        if(webHeaderView == null) return;

        webHeaderView.setCartCount(count);
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new value.
     */
    public void setIsShowMenu(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
        invalidateOptionsMenu();
    }

    /**
     * Shares the loaded page URL as plain text, with the bar title as the subject; without a
     * loaded URL, an alert is shown instead.
     */
    private void goShare() {
        String title = ConvertUtil.toString(urlLoaded);
        if (title.length() == 0) {
            SimpleAlertDialog.show(this, R.string.app_name, R.string.webpage_empty);
            return;
        }

        String subject = ConvertUtil.toString(getGNBTitle());
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, title);
            startActivity(Intent.createChooser(intent, getString(R.string.share_webpage)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Gagal share " + title + " .", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only http and https URLs are opened. An empty URL or any other scheme, such as javascript:,
     * gets the empty-page alert.
     */
    private void goBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String url = ConvertUtil.toString(urlLoaded);
        if (url.length() == 0) {
            SimpleAlertDialog.show(this, R.string.app_name, R.string.webpage_empty);
            return;
        }
        else if(!(url.startsWith("http://") || url.startsWith("https://"))){
            SimpleAlertDialog.show(this, R.string.app_name, R.string.webpage_empty);
            return;
        }
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Gagal membuka browser. Buka browser dan ketik " + url + " pada alamat browser.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When DeepLinkingActivity routes the URL, campaign data is reported if utm_source is
     * non-empty, the screen closes for the eleveniapush scheme, and true is returned. Otherwise
     * the toolbar is set up from the target and the current entry, and false lets the web view
     * load the URL.
     */
    private boolean redirectIfNeeded(String url) {
        if (DeepLinkingActivity.routeUrl(this, url, true)) {
            Uri uri = Uri.parse(url);
            try {
                String value = uri.getQueryParameter("utm_source");
                if (value != null && value.length() > 0) {
                    HGoogleAnalyticWrapperSingleton.getInstance(this).sendCampaignData(url);
                }
            } catch (UnsupportedOperationException uoe) {
                Log.d("WebViewActivity", ConvertUtil.toString(url));
            }

            if ("eleveniapush".equalsIgnoreCase(uri.getScheme()))
                finish();
            return true;
        }

        // A checkout target hides the toolbar without arming page-level back. Otherwise the
        // current entry decides, and the hideToolbar() call there does arm it.
        if (isNoToolbarPage(url)) {
            hideToolbar(false);
        } else {
            WebBackForwardList webHistoryList = getWebBackForwardList();
            if (webHistoryList != null) {
                WebHistoryItem currentItem = webHistoryList.getCurrentItem();
                if (currentItem != null) {
                    if (!isNoToolbarPage(currentItem.getUrl()))
                        showHideToolbar();
                    else
                        hideToolbar();
                } else {
                    showHideToolbar();
                }
            } else {
                showHideToolbar();
            }
        }
        return false;
    }

    public String getUrlLoaded() {
        return urlLoaded;
    }

    /**
     * Turns a picker or camera result into a Base64 JPEG and passes it, with its width, height and
     * callbackParam, to the page's onReceivedFile. Exits for null data, missing permission or a
     * failed decode set progress to 100, and success sets it to 0.
     */
    private void savePhoto(Intent data) {
        // Stored before any check, so the permission callback can run this again with the same
        // result.
        photoIntent = data;
        if (data == null) {
            QuasalixWebView_onProgressChanged(100);
            return;
        }
        if (ContextCompat.checkSelfPermission(WebViewActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Once granted, request code 13520 runs savePhoto again with photoIntent.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    13520);

            Toast.makeText(this, "Untuk upload data, Anda harus mengizinkan aplikasi membaca external storage hp Anda", Toast.LENGTH_SHORT).show();

            QuasalixWebView_onProgressChanged(100);
            return;
        }

        Uri uri = data.getData();
        String path = null;
        Bitmap img = null;
        // A result without a URI is treated as a camera thumbnail carried in the data extra;
        // without that extra, nothing happens.
        if (uri == null) {
            Bundle params = data.getExtras();
            if (params == null)
                return;

            if (!params.containsKey("data"))
                return;

            img = (Bitmap) params.get("data");

            // When camera intent, only get the image
        }

        // For a URI, the file path is queried from the media store and the file is decoded from
        // that path.
        if (img == null) {
            String columnString = MediaStore.Images.Media.DATA;
            String columnOrientation = MediaStore.Images.Media.ORIENTATION;
            String[] filePathColumn = {columnString, columnOrientation};
            // get the cursor
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

            if (cursor == null) {

                String uriString;
                if (uri == null || (uriString = uri.getPath()) == null)
                    return;

                Toast.makeText(this, "Tidak bisa membuka file: " + uriString + ". Silahkan pilih gambar yang lain", Toast.LENGTH_LONG).show();
                return;
            }
            // move to the first row
            boolean hasRow = cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // The path stays null when the cursor has no row or lacks the DATA column, and
            // processing then ends.
            if (hasRow && columnIndex >= 0)
                path = cursor.getString(columnIndex);
            cursor.close();

            if (path == null)
                return;

            img = BitmapFactory.decodeFile(path);

            // EXIF orientation values of 90, 180 or 270 rotate the bitmap upright, and any other
            // value leaves it unchanged. An IOException while reading the tags keeps the unrotated
            // bitmap. Camera thumbnails skip this step.
            try {
                ExifInterface exif = new ExifInterface(path);
                int rotate = 0;
                String strOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                // A missing tag counts as normal orientation.
                int orientation = strOrientation != null ? Integer.parseInt(strOrientation) : ExifInterface.ORIENTATION_NORMAL;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        rotate = 0;
                        break;
                }
                if (rotate > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);

                    // A 90 or 270 rotation swaps the sides, so a 4000x3000 photo becomes
                    // 3000x4000. The source bitmap is recycled once the copy exists.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                    if (!img.isRecycled()) {
                        img.recycle();
                    }
                    img = rotatedBitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // decodeFile returns null for an unreadable file, and that case only resets the progress.
        if (img == null) {
            QuasalixWebView_onProgressChanged(100);
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Uses JPEG at quality 80. NO_WRAP keeps the Base64 text on one line, which a
        // single-quoted script string requires.
        img.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.NO_WRAP);

        int width = img.getWidth();
        int height = img.getHeight();

        String str = "javascript:onReceivedFile('%s', %d, %d, '%s')";
        // Locale.US keeps %d as ASCII digits, giving for example onReceivedFile('DATA', 3000,
        // 4000, 'param').
        String resultURL = String.format(Locale.US, str, temp, width, height, escapeJs(callbackParam));

        webView.loadUrl(resultURL);
        QuasalixWebView_onProgressChanged(0);
    }

    /**
     * Doubles the sample size until both halved dimensions, divided by it, are within the
     * requested limits, so the result is a power of two. Example: 4000x3000 with 1000x1000 limits
     * has halves of 2000 and 1500; 2 gives 1000 and 750, neither above 1000, so the result is 2.
     * An image already within the limits gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            do {
                inSampleSize *= 2;
            } while ((halfHeight / inSampleSize) > reqHeight
                    || (halfWidth / inSampleSize) > reqWidth);
        }

        return inSampleSize;
    }

    /**
     * The receiver calls this with the broadcast's code extra, which is escaped before it goes
     * into the script call.
     */
    public void setOTP(final String otp) {
        String str = String.format("javascript:setOTP('%s')", escapeJs(otp));
        webView.loadUrl(str);
    }

    // Escapes a value placed inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        if (value == null)
            return null;
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3523 comes from the phone-state request and reloads the user agent 800 ms after it
        // is granted. Code 13520 comes from savePhoto and retries with the stored result. An empty
        // grantResults, as on a cancelled request, does nothing, and all other codes go to the
        // superclass.
        switch (requestCode) {
            case 3523:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    webView.postDelayed(() ->
                        UserAgentManager.getInstance().reloadUserAgentForApp(webView),800
                    );
                }
                break;
            }
            case 13520: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    savePhoto(photoIntent);
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }
}
