/*
 * A lazily created singleton around the WebView cookie store. Creating the instance also creates
 * the process-wide CookieSyncManager once. Each setCookie call writes the cookie and then separate
 * Path and Domain entries for the URL, forces a sync, and blocks the calling thread for one
 * second. getAllCookiesByHost reads the stored cookie string back without syncing.
 */
package id.co.quasalix.common;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import id.co.quasalix.common.util.QuasalixUtil;

public class HCookieManagerSingleton {
    /**
     * This is static, so it is created once per process no matter how many instances exist.
     */
    private static CookieSyncManager _cookieSyncManager;
    private static HCookieManagerSingleton mHCookieManagerSingleton;
    private final static String TAG = "HCookieManagerSingleton";

    private HCookieManagerSingleton(Context context){
        if(_cookieSyncManager==null)
            _cookieSyncManager = CookieSyncManager.createInstance(context);
    }
    public static HCookieManagerSingleton init(Context context)
    {
        // Once the instance exists it is returned as is, and the context given to later calls is
        // ignored.
        if(mHCookieManagerSingleton == null){
            mHCookieManagerSingleton = new HCookieManagerSingleton(context);
        }
        return mHCookieManagerSingleton;
    }

    public static HCookieManagerSingleton getInstance(Context context)
    {
        // If no instance exists yet and the context is null, this returns null.
        if(mHCookieManagerSingleton==null && context!=null)
        {
            mHCookieManagerSingleton = init(context);
        }
        return mHCookieManagerSingleton;
    }

    private static void sleepToSynchCookie(){
        try {
            // The one-second pause follows every sync; an interrupt cuts it short and is only
            // printed.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setCookie(String url, String cookieName, String value){
        // A null or empty url does nothing: no cookie is written, no sync runs and there is no
        // pause.
        if(url!=null && !url.equals(""))
        {
            CookieManager mCookieManager = CookieManager.getInstance();
            // For example, cookieName "sid" and value "abc" store "sid=abc;".
            mCookieManager.setCookie(url, (cookieName + "=" + value + ";"));
            mCookieManager.setCookie(url, "Path=/;");
            // The domain here is the fixed API_DOMAIN_URL, whatever url is, while the other
            // overload derives the domain from url.
            mCookieManager.setCookie(url, "Domain=" + APIResManager.API_DOMAIN_URL + ";");
            CookieSyncManager.getInstance().sync();
            sleepToSynchCookie();
        }
    }

    public void setCookie(String url, String cookieContent) {
        if(url!=null && !url.equals(""))
        {
            CookieManager mCookieManager = CookieManager.getInstance();
            // When url is non-empty, cookieContent must not be null, because trim() would throw a
            // NullPointerException.
            mCookieManager.setCookie(url, (cookieContent.trim()));
            mCookieManager.setCookie(url, "Path=/;");
            mCookieManager.setCookie(url, "Domain=" + QuasalixUtil.getDomain(url) + ";");
            CookieSyncManager.getInstance().sync();
            sleepToSynchCookie();
        }
    }

    public String getAllCookiesByHost(String url) {
        CookieManager mCookieManager = CookieManager.getInstance();
        String cookieStr = mCookieManager.getCookie(url);
        // When the store has no cookies for url, getCookie returns null, and callers get ""
        // instead.
        if (cookieStr == null) {
            return "";
        } else {
            return cookieStr;
        }
    }
}
