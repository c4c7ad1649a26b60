/*
 * Callbacks a host gives QuasalixWebViewClient. Page start, finish, progress, scheme URLs, load
 * errors and a first say on each navigation are reported here, with JavaScript, upload and idle
 * events alongside.
 */
package id.co.quasalix.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface QuasalixWebViewInterface {
    void QuasalixWebViewInterface_onJavaScript(String function, String args);

    void QuasalixWebView_onPageStarted(String url);

    void QuasalixWebView_onPageFinished(String url);

    void QuasalixWebView_onProgressChanged(int progress);

    void QuasalixWebView_onSchemeUrl(String url);

    boolean shouldOverrideUrlLoading(String url);

    void QuasalixWebView_onUpload(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

    void QuasalixWebView_Idle();

    void QuasalixWebView_onPageError(int resId, String failingUrl);
}
