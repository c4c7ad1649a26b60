/*
 * Shows one web page inside a tab of the main page, taking its address from the fragment's param
 * each time scrollToTop is called. If the deep-link router accepts that address, nothing is loaded
 * and the host activity switches back to the HOME tab. Otherwise the page loads after a short
 * delay, and the load is skipped when the same address (ignoring case) has already finished
 * loading. Callbacks from the web view keep the progress bar, refresh spinner and error view in
 * step with the page, and touches on the page hide the live chat until the finger lifts.
 */
package id.co.quasalix.mainpage;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.QuasalixWebView;
import id.co.quasalix.webview.QuasalixWebViewInterface;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class WebFragment extends BaseFragment {
    private MyRefreshView myRefreshView;
    private LoadDataErrorView loadDataErrorView;
    private View llProgressBar;
    private QuasalixWebView webView;

    /**
     * Set only in scrollToTop; loadUrl, the refresh listener and the error-view retry all read it.
     */
    private String url;
    /**
     * Address reported by the last finished page; loadUrl clears it to "" before each load, so a
     * non-forced call compares against a page that really finished.
     */
    private String urlLoaded;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {
        myRefreshView = viewGroup.findViewById(R.id.myRefreshView);
        // Pull-to-refresh forces a load even when the same address has already finished.
        myRefreshView.setOnRefreshListener(() -> loadUrl(true));

        loadDataErrorView = viewGroup.findViewById(R.id.loadDataErrorView);
        // Retry calls the web view directly, so it shows no progress bar and does not clear
        // urlLoaded.
        loadDataErrorView.setListener(() -> webView.loadUrl(url));
        loadDataErrorView.setVisibility(View.GONE);

        llProgressBar = viewGroup.findViewById(R.id.llProgressBar);
        llProgressBar.setVisibility(View.GONE);

        webView = viewGroup.findViewById(R.id.webView);
        // Hide the live chat while the user touches or scrolls the page
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        hideLiveChat();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        showLiveChat();
                        break;
                }
                // The event is not consumed, so the web view still scrolls and receives taps.
                return false;
            }
        });

        webView.setCallback(new QuasalixWebViewInterface() {
            @Override
            public void QuasalixWebView_onSchemeUrl(String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Every navigation goes through the deep-link router, and its boolean result is
                // returned as this callback's answer.
                return DeepLinkingActivity.routeUrl(getContext(), url, true);
            }

            @Override
            public void QuasalixWebView_onUpload(ValueCallback<Uri> mUploadMessage, String mAcceptType, String mCapture) {

            }

            @Override
            public void QuasalixWebView_onProgressChanged(int newProgress) {

            }

            @Override
            public void QuasalixWebView_onPageStarted(String url) {
                // The progress bar shown by loadUrl is hidden as soon as the page starts, not when
                // it finishes; the web view is shown again here after an earlier error hid it.
                webView.setVisibility(View.VISIBLE);
                loadDataErrorView.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);
            }

            @Override
            public void QuasalixWebView_Idle() {

            }

            @Override
            public void QuasalixWebViewInterface_onJavaScript(String functionName, String value) {

            }

            @Override
            public void QuasalixWebView_onPageFinished(String url) {
                // Recorded only on finish, so a page that failed or is still loading is not
                // treated as loaded, and the next non-forced load tries it again.
                urlLoaded = url;
            }

            @Override
            public void QuasalixWebView_onPageError(int errorCode, String description) {
                webView.setVisibility(View.GONE);
                loadDataErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {
        // The address is read again on every call, so a changed param is picked up when the tab is
        // scrolled to top.
        url = ConvertUtil.toString(param);

        Log.d("abah", "sini " + url);

        // When the router accepts the address, the page is not loaded and the tab returns to HOME
        // after 100 ms; the cast expects the host to be MainPageActivity.
        if(!DeepLinkingActivity.routeUrl(getContext(), url, true)) {
            webView.postDelayed(() -> {
                // Non-forced: if "a.com" has finished and param is now "A.COM", equalsIgnoreCase
                // matches and nothing reloads.
                loadUrl(false);
            }, 500);
        } else {
            Log.d("abah", "sono " + url);

            webView.postDelayed(() -> {
                ((MainPageActivity) getContext()).setTab(MainTabType.HOME);
            }, 100);
        }
    }

    @Override
    public void start() {

    }

    private void loadUrl(boolean force) {
        if(!force && url.equalsIgnoreCase(urlLoaded)) {
            return;
        }

        // Cleared before loading so a later non-forced call does not skip this address while it is
        // still pending.
        urlLoaded = "";

        loadDataErrorView.setVisibility(View.GONE);
        // Stays visible until onPageStarted hides it.
        llProgressBar.setVisibility(View.VISIBLE);

        webView.loadUrl(url);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_web;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public boolean back() {
        return false;
    }
}
