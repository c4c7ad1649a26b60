package id.co.quasalix.api;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar kept in the WebView's CookieManager, so the API calls and the pages shown in
 * the app's WebViews share one session: a Set-Cookie from either side is sent by both.
 */
public class WebkitCookieManagerProxy implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        String target = url.toString();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(target, cookie.toString());
        }
        cookieManager.flush();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String header = CookieManager.getInstance().getCookie(url.toString());
        if (header == null || header.isEmpty()) return Collections.emptyList();

        List<Cookie> cookies = new ArrayList<>();
        for (String pair : header.split(";")) {
            Cookie cookie = Cookie.parse(url, pair.trim());
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }
}
