/*
 * Shows a product's announcement HTML inside a NonTouchWebView, or hides itself when there is
 * none. Each constructor inflates the layout and, outside the layout editor, looks up the web
 * view. setData loads the HTML straight from the product data. It also installs a callback whose
 * only active part hands link navigation to DeepLinkingActivity for routing; every other callback
 * event is ignored.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.NonTouchWebView;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.webview.QuasalixWebViewInterface;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class ProductAnnounceWebview extends FrameLayout {
    public ProductAnnounceWebview(Context context) {
        super(context);
        init();
    }

    public ProductAnnounceWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductAnnounceWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductAnnounceWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private NonTouchWebView webView;

    private void init() {
        View view = inflate(getContext(), R.layout.view_product_announce_web, this);
        // Skips the lookup in the layout editor, so webView stays null there.
        if (isInEditMode())
            return;

        webView = view.findViewById(R.id.webView);
    }

    public void setData(ProductDetailData data) {
        // A null product leaves the current visibility and content unchanged.
        if (data == null)
            return;

        // Null or empty HTML hides the whole view with GONE, so it takes no layout space.
        if (data.anounceHtml == null || data.anounceHtml.length() <= 0){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The HTML is passed in as data with an explicit UTF-8 charset rather than loaded from a
        // URL.
        webView.loadData(data.anounceHtml,"text/html; charset=utf-8", "utf-8");
        // A new callback is installed on every call that reaches here, replacing the one set for
        // the previous product.
        webView.setCallback(new QuasalixWebViewInterface() {
            @Override
            public void QuasalixWebView_onPageStarted(String url) {
            }

            @Override
            public void QuasalixWebView_onPageFinished(String url) {
            }

            @Override
            public void QuasalixWebView_onPageError(int errorCode, String url) {
            }

            @Override
            public void QuasalixWebView_onUpload(ValueCallback<Uri> mUploadMessage, String acceptType, String capture) {
            }

            @Override
            public void QuasalixWebView_onProgressChanged(int newProgress) {
            }

            @Override
            public void QuasalixWebView_onSchemeUrl(String url) {
            }

            @Override
            public void QuasalixWebView_Idle() {
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Every navigation the page attempts goes through routeUrl with false as its last
                // argument. Its boolean result is handed back to the web view as the override
                // decision.
                return DeepLinkingActivity.routeUrl(ProductAnnounceWebview.this.getContext(), url, false);
            }

            @Override
            public void QuasalixWebViewInterface_onJavaScript(String url, String function) {
            }
        });
    }
}
