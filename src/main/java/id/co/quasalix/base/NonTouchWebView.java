package id.co.quasalix.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import id.co.quasalix.webview.QuasalixWebView;

/**
 * QuasalixWebView that keeps the default viewport width instead of the parent's setting.
 */
public class NonTouchWebView extends QuasalixWebView {

    public NonTouchWebView(Context context) {
        super(context);
    }

    public NonTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setWidthViewPort(WebSettings mWebSettings) {
        // 부모의 setWidthViewPort skip!
    }

}
