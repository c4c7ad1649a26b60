/*
 * Logs the user out with a GET to the logout endpoint and treats the reply as text. In onResponse
 * it then clears every WebView cookie, so web pages opened afterwards carry no session. No Gson
 * type is given, because the response body is not parsed into an object.
 */
package id.co.quasalix.setting;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class LogoutApi extends GetApi {
    public LogoutApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "Logout";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/main/logout.do";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // From Lollipop on, removeAllCookies runs asynchronously (null means no completion
        // callback) and flush writes the cleared store to disk; older versions use the deprecated
        // synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }
}
