/*
 * A WebView subclass that configures settings, cookies, a JavaScript bridge, native alert and
 * confirm dialogs, file uploads, gated zoom and detection of when scrolling stops, and reports
 * these to a QuasalixWebViewInterface callback. setCallback must be called before the view is
 * usable, because it runs settingOption, which builds the clients and the JavaScript bridge.
 * QuasalixWebViewClient and JSInterface receive the callback value current at that moment, while
 * the chrome client reads the field each time it fires. Touch handling and the idle check share
 * prevScroll, bEnableZoom and idleRunnable.
 */
package id.co.quasalix.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import id.co.quasalix.R;
import id.co.quasalix.common.HCookieManagerSingleton;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.common.util.UserAgentManager;
import id.co.quasalix.setting.SettingActivity;

public class QuasalixWebView extends WebView
{
    private Context mContext;
    private QuasalixWebViewInterface callback;
    /**
     * Last scrollY recorded by the idle check; it starts at 0 and is only updated while scrolling
     * is still changing.
     */
    private int prevScroll;

    /**
     * Set by ACTION_DOWN and ACTION_MOVE, and cleared by ACTION_UP, by any other action and by
     * settingOption.
     */
    private boolean touchdown;
    /**
     * Whether zoom was requested via enableZoom; onTouchEvent still turns zoom support off for
     * single-pointer events.
     */
    private boolean bEnableZoom = false;
    /**
     * The pending idle check; setIdleRunnable cancels any previous one before posting, so only one
     * is queued at a time.
     */
    private Runnable idleRunnable;

    public QuasalixWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }

    public QuasalixWebView(Context context)
    {
        super(context);
        mContext = context;
    }

    /**
     * Each call rebuilds the clients and the bridge, so a new callback object replaces the one
     * held by QuasalixWebViewClient and JSInterface.
     */
    public void setCallback(QuasalixWebViewInterface obj)
    {
        callback = obj;
        settingOption();
    }

    public void loadUrl(String url, String postData)
    {
        // A null url is ignored silently, with no load and no cookie change.
        if (url == null) {
            return;
        }

        Log.d("webdev", "loadUrl " + url);
        String cookies = HCookieManagerSingleton.getInstance(getContext()).getAllCookiesByHost(url);
        // The analytics client id cookie, followed by the stored cookies for the url's host, is
        // written to the system CookieManager before loading, so the request carries them.
        CookieManager.getInstance().setCookie(url, "_ga_mobilepass=" + HGoogleAnalyticWrapperSingleton.getInstance(getContext()).getClientId() + ";" + cookies);
        if (postData != null) {
            // With postData the page is requested by POST, using the string's bytes in the default
            // charset; otherwise a normal GET goes through the WebView's own loadUrl.
            this.postUrl(url, postData.getBytes());
        } else {
            super.loadUrl(url);
        }
    }

    public void settingOption()
    {
        touchdown = false;

        QuasalixWebViewClient mWebViewClient = new QuasalixWebViewClient(mContext, callback);

        UserAgentManager.getInstance().setUserAgentForApp(this);

        // Remote debugging of web contents is enabled only on API 19+ and only for debuggable
        // builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // The app cache size limit is set only below API 18.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        }
        webSettings.setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else
        {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptEnabled(true);
        JSInterface mJSInterface = new JSInterface(callback, getContext());
        // Page scripts reach JSInterface as the global object "jsi".
        addJavascriptInterface(mJSInterface, "jsi");

        webSettings.setLoadWithOverviewMode(true);
        setWidthViewPort(webSettings);

        webSettings.setDefaultTextEncodingName("UTF-8" );
        setDrawingCacheQuality(WebView.DRAWING_CACHE_QUALITY_AUTO);

        // Zoom starts disabled; callers enable it afterwards with enableZoom(true).
        enableZoom(false);

        setWebViewClient(mWebViewClient);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (callback == null)
                {
                    return;
                }

                // Progress 0 is reported as 1, so the callback never receives a value below 1.
                if (newProgress <= 1)
                {
                    newProgress = 1;
                }
                callback.QuasalixWebView_onProgressChanged(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
            {
                // With no context, or with a finishing activity, the alert is cancelled; returning
                // true stops the WebView from showing its own dialog.
                if (mContext == null){
                    result.cancel();
                    return true;
                }

                if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
                {
                    result.cancel();
                    return true;
                }

                try{
                    confirmDialog(message, result);
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError the cache is cleared and the dialog is tried once more;
                    // a second failure propagates.
                    SettingActivity.clearCache(mContext);
                    confirmDialog(message, result);
                }
                return true;
            }

            private void confirmDialog(String message, final android.webkit.JsResult result)
            {
                // Both the OK button and dismissal confirm the result, so the page script always
                // resumes.
                SimpleAlertDialog.show(mContext, R.string.alert, message, R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    result.confirm();
                }, dialog -> {
                    dialog.dismiss();
                    result.confirm();
                });
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {

                if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())){
                    result.cancel();
                    return true;
                }

                int btnPositive = R.string.ok;
                int btnNegative = R.string.cancel;

                // This exact cart message, compared after trimming and ignoring case, gets Yes/No
                // labels instead of OK/Cancel.
                if (message.trim().equalsIgnoreCase("Produk anda sudah ditambahkan ke keranjang belanja. Apakah Anda ingin lanjut?"))
                {
                    btnPositive = R.string.yes;
                    btnNegative = R.string.no;
                }

                // The positive button confirms and makes confirm() return true in the page; the
                // negative button or dismissal cancels it, returning false.
                SimpleAlertDialog.show(mContext, R.string.alert, message, btnPositive, (dialog, which) -> {
                            dialog.dismiss();
                            result.confirm();
                        }, btnNegative, (dialog, which) -> {
                            dialog.dismiss();
                            result.cancel();
                        }, dialog -> {
                            dialog.dismiss();
                            result.cancel();
                        }
                );

                return true;
            }

            // File chooser overloads; all forward the upload request to the callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser( uploadMsg, "image/*" );
            }

            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ) {
                openFileChooser(uploadMsg, acceptType, "filesystem");
            }

            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType, String capture )
            {
                // Without a callback the upload request is never answered.
                if (callback == null)
                {
                    return;
                }
                callback.QuasalixWebView_onUpload(uploadMsg, acceptType, capture);
            }

        });
    }

    /**
     * Protected, so a subclass can override viewport behaviour; settingOption calls it once during
     * setup.
     */
    protected void setWidthViewPort(WebSettings mWebSettings) {

        mWebSettings.setUseWideViewPort(true);
    }

    /**
     * Built-in zoom controls are always switched on; the on-screen controls are hidden only when
     * zoom is disabled, and enabling leaves that setting as it was.
     */
    public void enableZoom(boolean bEnable)
    {
        bEnableZoom = bEnable;
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(bEnable);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);

        if (bEnable == false) {
            webSettings.setDisplayZoomControls(bEnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // ACTION_MASK strips the pointer index, so secondary pointer down and up events fall to
        // the default branch.
        switch (ev.getAction() & MotionEvent.ACTION_MASK){
        case MotionEvent.ACTION_DOWN:
            touchdown = true;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!touchdown) {
                touchdown = true;
            }
            break;
        case MotionEvent.ACTION_UP:
            touchdown = false;
            // Each finger lift restarts the idle check.
            setIdleRunnable();
            break;
        default:
            touchdown = false;
            break;
        }

        WebSettings webSettings = getSettings();

        if (webSettings == null) {
            return super.onTouchEvent(ev);
        }
        /**
         * Zoom is only supported during multi-touch gestures, and only when zoom is enabled.
         */
        if (ev.getPointerCount() > 1 && bEnableZoom) {
            webSettings.setSupportZoom(true);
        } else {
            webSettings.setSupportZoom(false);
        }
        /**
         * Avoid crash on Touch Event when using Multi-Tap.
         */
        try{
            return super.onTouchEvent(ev);
        } catch(IllegalArgumentException iae) {
            return false;
        }
    }

    /**
     * Delay in milliseconds between scroll position checks in setIdleRunnable.
     */
    long ROLLING_THRESHOLD = 250;

    /**
     * Compares scrollY with prevScroll every 250 ms: if they match, QuasalixWebView_Idle fires; if
     * not, it records the new position and checks again. For example, with prevScroll 400 and
     * scrollY 600 after a fling, prevScroll becomes 600; if the next check also reads 600, the
     * callback fires. If the position already equals prevScroll from an earlier gesture, the
     * callback fires on the first check.
     */
    private void setIdleRunnable() {

        if (idleRunnable != null) {
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }

        idleRunnable = () -> {

            int scrollY = getScrollY();
            if (prevScroll == scrollY) {
                if(callback != null){
                    callback.QuasalixWebView_Idle();
                }
            } else {
                prevScroll = scrollY;
                setIdleRunnable();
            }
        };
        postDelayed(idleRunnable, ROLLING_THRESHOLD);
    }
}
