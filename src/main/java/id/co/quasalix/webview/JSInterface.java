/*
 * Exposes doAction to page script through the WebView JavaScript bridge. Two keys are answered
 * natively by checking whether a given payment app package is installed; when it is not, an alert
 * offers to open its store listing, and the check's result goes back to the script. Every other
 * key is forwarded to the callback with its parameter and reported as handled with true. A null
 * callback makes doAction return false for every key.
 */
package id.co.quasalix.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import id.co.quasalix.common.dialog.SimpleAlertDialog;

public class JSInterface {
    private QuasalixWebViewInterface callback;
    private Context context;

    public JSInterface(QuasalixWebViewInterface callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @JavascriptInterface
    public boolean doAction(String key, String param) {
        if (callback == null)
            return false;
        if ("isGojekInstalled".equalsIgnoreCase(key)) {
            boolean result = isAppExist(context, "com.gojek.app");
            if (false == result) {
                // The alert's button opens the store page through a market: URI, and
                // ActivityNotFoundException is swallowed on devices without a store app.
                SimpleAlertDialog.show(context, "",
                        "Harap Install Aplikasi Gojek via Play store untuk melakukan pembayaran dengan Gopay",
                        (dialog, which) -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.gojek.app"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        });
            }
            return result;
        }
        if ("isShopeePayInstalled".equalsIgnoreCase(key)) {
            boolean result = isAppExist(context, "com.shopee.id");
            if (false == result) {
                SimpleAlertDialog.show(context, "",
                        "Harap Install Aplikasi Shopee via Play store untuk melakukan pembayaran dengan Gopay",
                        (dialog, which) -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.shopee.id"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        });
            }
            return result;
        }

        callback.QuasalixWebViewInterface_onJavaScript(key, param);
        return true;
    }

    /**
     * Installed means getPackageInfo finds the package; NameNotFoundException maps to false.
     */
    private boolean isAppExist(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        PackageInfo appInfo = null;
        try {
            appInfo = pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return appInfo != null;
    }

}
