/*
 * Steers a WebView's navigation and page events. Each URL goes to the WebView, to another app
 * through an intent, or to a native screen, and page events keep the login state in step with
 * cookies. shouldOverrideUrlLoading tests a URL against the host callback, then the links cached
 * in AppData's preload, then fixed schemes and markers, and the first match decides. Every result
 * passes through returnWrapperShouldOverrideUrlLoading. onPageStarted records visitURL, which the
 * tel: branch reads, and adds an app cookie. onPageFinished reads the session cookies and may
 * update the stored session, clear member info, fetch it again or log in anew.
 */
package id.co.quasalix.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.HCookieManagerSingleton;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.QuasalixUtil;
import id.co.quasalix.login.Encryption;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginQuasalixApi;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.login.line.LoginLineApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.promo.PromoActivity;
import id.co.quasalix.review.photo.AppSchemeManager;
import id.co.quasalix.setting.SettingActivity;

import java.net.URLDecoder;
import java.util.Locale;

public class QuasalixWebViewClient extends WebViewClient {
    /**
     * This is the host screen, often a WebViewActivity. The branches that close it, show its
     * loader or read its loaded URL check the type first. The home redirect in onPageStarted casts
     * it to Activity without checking.
     */
    private Context mContext;
    private QuasalixWebViewInterface callback;
    /**
     * While this is false, www URLs that start with the cached desktop link are opened outside the
     * app, in both shouldOverrideUrlLoading and onPageStarted.
     */
    private boolean moveHome = false;

    /**
     * Holds the last URL recorded by onPageStarted. The tel: branch skips dialing when this URL
     * already contains the number.
     */
    private String visitURL = "";

    public QuasalixWebViewClient(Context ctx, QuasalixWebViewInterface callback)
    {
        this.mContext = ctx;
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("abah", "shouldOverrideUrlLoading " + url);
        // The host decides first. If it claims the URL, none of the checks below run.
        if (callback.shouldOverrideUrlLoading(url)) {
            Log.d("hoho", url + " :: true");
            return returnWrapperShouldOverrideUrlLoading(true);
        }

        if (url == null) {
            return returnWrapperShouldOverrideUrlLoading(true);
        }

        String urlLowerCase = url.toLowerCase(Locale.US);
        String urlTrim = url.trim();
        Preload preload = AppData.getInstance(mContext).getPreload();
        String auth = "";
        if (preload != null && preload.link != null && preload.link.auth != null)
        {
            auth = preload.link.auth;
        }
        // An auth URL, while a JSESSIONID cookie exists for the auth host, opens the native login
        // screen with the page that was loaded. The web view activity then closes and the load is
        // blocked.
        if (url.startsWith(auth))
        {
            String cookieString = HCookieManagerSingleton.getInstance(mContext).getAllCookiesByHost(QuasalixUtil.getDomain(auth));
            if (cookieString.contains("JSESSIONID="))
            {
                if (mContext instanceof WebViewActivity)
                {
                    WebViewActivity activity = (WebViewActivity)mContext;
                    LoginActivity.open(mContext, ((WebViewActivity) mContext).getUrlLoaded());
                    activity.finish();
                }
                return returnWrapperShouldOverrideUrlLoading(true);
            }
        }
        String dailyDealsUrl = "";
        String shockingUrl = "";
        String brandUrl = "";
        if (preload != null && preload.link != null && preload.link.dealsDaily != null)
        {
            dailyDealsUrl = preload.link.dealsDaily;
        }
        if (preload != null && preload.link != null && preload.link.dealsShocking != null)
        {
            shockingUrl = preload.link.dealsShocking;
        }
        if (preload != null && preload.link != null && preload.link.dealsBrand != null)
        {
            brandUrl = preload.link.dealsBrand;
        }
        // URLs for the image picker and the deals tabs are checked against both built-in and
        // cached links. A match goes to the host as a scheme URL instead of being loaded.
        if (url.startsWith("quasalix://fo/select_file/image") || CUtil.startsWithUrl(urlTrim, APIResManager.HARDCODE_WEBVIEW_DAILY_DEALS_TAB) || CUtil.startsWithUrl(urlTrim, dailyDealsUrl) || CUtil.startsWithUrl(urlTrim, APIResManager.HARDCODE_WEBVIEW_SHOCKING_DEALS_TAB) || CUtil.startsWithUrl(urlTrim, shockingUrl) || CUtil.startsWithUrl(urlTrim, APIResManager.HARDCODE_WEBVIEW_BRAND_DEALS_TAB) || CUtil.startsWithUrl(urlTrim, brandUrl))
        {
            callback.QuasalixWebView_onSchemeUrl(url);
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        // about:blank is swallowed and never loaded.
        if (url.equals("about:blank")) {
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        // mailto: opens a compose screen. If no app takes it, returning false lets the WebView try
        // the URL itself.
        if (url.startsWith("mailto:")) {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                return returnWrapperShouldOverrideUrlLoading(false);
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        if (url.startsWith("tel:")) {
            // Takes the number after the prefix, so "tel:021555" gives "021555".
            String tel = url.substring(4);
            if (!visitURL.contains(tel)) {
                Intent intent = null;
                try {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        // Store, payment and security app links are handed to external apps
        if (url.contains("http://market.android.com") ||
                url.contains("vguard") ||
                url.contains("smshinhanansimclick://") ||
                url.contains("smshinhancardusim://") ||
                url.contains("smhyundaiansimclick://") ||
                url.contains("market://") ||
                url.contains("v3mobile") ||
                url.endsWith(".apk") ||
                url.endsWith("ansimclick") ||
                url.contains("shinhan-sr-ansimclick://") ||
                url.contains("http://m.ahnlab.com/kr/site/download") ||
                url.contains("visasktsecurity://") ||
                url.contains("droidxantivirus") ||
                url.contains("hanaansim") ||
                url.contains("lottesmartpay://")
                ) {
            // If no app can handle the URL, returning false leaves it to the WebView.
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                return returnWrapperShouldOverrideUrlLoading(false);
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        if (urlLowerCase.contains("httpblank://"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("blank", "")));
            this.mContext.startActivity(intent);
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        if (url.startsWith("app://")) {
            WebViewActivity appMWCbm = null;
            if (mContext instanceof WebViewActivity) {
                appMWCbm = (WebViewActivity) mContext;
            }
            if (appMWCbm != null) {
                AppSchemeManager.getInstance().openCustomScheme(appMWCbm, url);
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        if (url.startsWith("intent://")) {
            try {
                // The browsable category is added and the component and selector are cleared. The
                // intent is then resolved like a clicked link and cannot name a target class.
                // Parse or launch failures are ignored, and the load stays blocked.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                this.mContext.startActivity(intent);
            } catch (Exception e) {
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        // Any scheme other than http, https and javascript: goes to an outside app. The load is
        // blocked whether or not an app was found.
        if (!urlLowerCase.startsWith("http://") && !urlLowerCase.startsWith("https://") && !urlLowerCase.equals("about:blank") && !url.startsWith("javascript:")) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                return returnWrapperShouldOverrideUrlLoading(true);
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        if (url.startsWith("http://www.") || url.startsWith("https://www.")) {
            if (!moveHome) {
                String desktopUri = "";
                if (preload != null && preload.link != null && preload.link.desktop != null)
                {
                    desktopUri = preload.link.desktop;
                }
                // Desktop-site URLs open outside the app. Other www URLs load in the WebView at
                // once and skip the deals and promotion checks below.
                if (url.startsWith(desktopUri))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    this.mContext.startActivity(intent);
                    return returnWrapperShouldOverrideUrlLoading(true);
                }
                return returnWrapperShouldOverrideUrlLoading(false);
            }
        }
        // HARD CODE
        boolean hardCode = false;
        // The length checks stop an absent link from matching. Deals wins over promotion. After
        // either native screen opens, a host WebViewActivity closes and the load is blocked.
        String dailyDeals = "";
        if (preload != null && preload.link != null && preload.link.dealsDaily != null)
        {
            dailyDeals = preload.link.dealsDaily;
        }
        if (dailyDeals.length() > 0 && url.startsWith(dailyDeals))
        {
            DealsActivity.open(this.mContext, 0);
            hardCode = true;
        }
        String dailyPromotionUri = "";
        if (preload != null && preload.link != null && preload.link.promotion != null)
        {
            dailyPromotionUri = preload.link.promotion;
        }
        if (!hardCode && dailyPromotionUri.length() > 0 && url.startsWith(dailyPromotionUri))
        {
            PromoActivity.open(this.mContext);
            hardCode = true;
        }
        if (hardCode)
        {
            if (mContext instanceof WebViewActivity)
            {
                ((WebViewActivity) mContext).finish();
            }
            return returnWrapperShouldOverrideUrlLoading(true);
        }
        // A URL that matches nothing loads normally in the WebView.
        return returnWrapperShouldOverrideUrlLoading(false);
    }

    /**
     * When the WebView is told not to load, the callback gets progress 100 at once, because no
     * page load will follow to report it. For false it is left alone.
     */
    private boolean returnWrapperShouldOverrideUrlLoading(boolean b) {
        if (b && this.callback != null) {
            this.callback.QuasalixWebView_onProgressChanged(100);
        }
        return b;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Preload preload = AppData.getInstance(this.mContext).getPreload();
        String auth = "";
        if (preload != null && preload.link != null && preload.link.auth != null)
        {
            auth = preload.link.auth;
        }
        String cookieString = HCookieManagerSingleton.getInstance(this.mContext).getAllCookiesByHost(QuasalixUtil.getDomain(auth));
        // This repeats the JSESSIONID auth check from shouldOverrideUrlLoading. On a match the
        // callback never hears that the page started.
        if (cookieString.contains("JSESSIONID=") && url.startsWith(auth))
        {
            if (mContext instanceof WebViewActivity)
            {
                WebViewActivity activity = (WebViewActivity)mContext;
                LoginActivity.open(mContext, ((WebViewActivity) mContext).getUrlLoaded());
                activity.finish();
            }
            return;
        }
        if (this.callback != null) {
            this.callback.QuasalixWebView_onPageStarted(url);
        }
        // In SettingActivity only the callback and the default handling run. There is no home
        // redirect, member reset, visitURL update or app cookie.
        if (this.mContext instanceof SettingActivity)
        {
            super.onPageStarted(view, url, favicon);
            return;
        }
        if (url == null) {
            return;
        }

        String shopHomeUrl = "";
        if (preload != null && preload.link != null && preload.link.home != null)
        {
            shopHomeUrl = preload.link.home;
        }
        // Home URL with the trailing slash toggled
        String shopHomeUrl2 = "";
        if (shopHomeUrl.length() > 0)
        {
            if (shopHomeUrl.charAt(shopHomeUrl.length() - 1) == '/')
            {
                shopHomeUrl2 = shopHomeUrl.substring(0, shopHomeUrl.length()-1);
            }
            else
            {
                shopHomeUrl2 = shopHomeUrl + "/";
            }
        }

        // Opening the auth page drops the cached member info.
        if (url.startsWith(auth))
        {
            AppData.getInstance(mContext).setMemberInfo(null);
        }

        // For the home page in either slash form, after 10 ms the activity reports RESULT_OK and
        // the native main page opens. visitURL and the cookie are left unchanged.
        if (url.equals(shopHomeUrl) || url.equals(shopHomeUrl2)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) mContext).setResult(Activity.RESULT_OK, null);
                    MainPageActivity.open(mContext);
                }
            }, 10);
            return;
        } else if (url.startsWith("http://www.") || url.startsWith("https://www.")) {
            if (!moveHome) {
                String desktopUri = "";
                if (preload != null && preload.link != null && preload.link.desktop != null)
                {
                    desktopUri = preload.link.desktop;
                }
                if (url.startsWith(desktopUri))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    this.mContext.startActivity(intent);
                    return;
                }
            }
        }
        // Only pages that got past the redirects above are recorded.
        visitURL = url;

        // Adds the AP cookie when the auth host's cookies lack it. The value ends with the app
        // version name with its dots removed.
        if (!cookieString.contains("AP=appType|appmw#appVCA"))
        {
            String version = QuasalixUtil.getVersionName(mContext).replace(".", "");
            String appCookieVal = "appType|appmw#appVCA|" + version;
            HCookieManagerSingleton.getInstance(mContext).setCookie(url, "AP", appCookieVal);
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reads the cookies for the finished page's host. The login check runs only inside a
        // WebViewActivity and on URLs that contain the secure API domain.
        String cookie = HCookieManagerSingleton.getInstance(mContext).getAllCookiesByHost(url);
        if (mContext instanceof WebViewActivity) {
            if (url.contains(QuasalixUtil.getJumDomain(APIResManager.SECURE_API_QUASALIX_DOMAIN)) == true) {
                checkLoginStateCookieSet(cookie);
            }
        }
        super.onPageFinished(view, url);
        // Progress 100 goes out before the finished event, in that order.
        if (this.callback != null) {
            this.callback.QuasalixWebView_onProgressChanged(100);
            this.callback.QuasalixWebView_onPageFinished(url);
        }
    }

    /**
     * Syncs stored login state with a cookie header string. Each cookie whose name starts with
     * "TP" is URL-decoded. For example, "TP=loginName%7Cabc#x%7Cy" becomes "loginName|abc#x|y". A
     * failed decode keeps the raw value.
     */
    private void checkLoginStateCookieSet(String cookie) {
        if (cookie != null) {
            String[] split = cookie.split(";");
            int size = split == null ? 0 : split.length;
            for (int i = 0; i < size; ++i) {
                if (split[i].trim().startsWith("TP")) {
                    String[] pair = split[i].trim().split("=");
                    if (pair.length <= 1)
                    {
                        continue;
                    }
                    String value = pair[1];
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception e) {
                    }

                    // Entries are split on '#' and fields on '|'. The first loginName entry that
                    // has a value is saved as the session email, creating a session if none
                    // exists, and this ends the scan.
                    String[] entries = value.split("#");
                    boolean exit = false;
                    for (String s : entries) {
                        if (exit == true) {
                            break;
                        }
                        String[] split2 = s.split("\\|");
                        if (split2[0].equalsIgnoreCase("loginName")) {
                            if (split2.length > 1) {
                                Session session = AppData.getInstance(mContext).getSession();
                                if (session == null)
                                {
                                    session = new Session();
                                }
                                session.email = split2[1];
                                AppData.getInstance(mContext).setSession(session);
                                exit = true;
                            }
                        }
                    }

                    // If no loginName was found, the app may still think the member is logged in
                    // with a stored email and encrypted password. In that case it logs in again,
                    // except on product detail pages.
                    if (exit == false) {
                        MemberInfo memberInfo = AppData.getInstance(mContext).getMemberInfo();
                        if (memberInfo != null && memberInfo.isLogged()) {
                            Session session = AppData.getInstance(mContext).getSession();
                            if (session != null && session.email != null && session.enc != null) {
                                if (!(mContext instanceof ProductDetailWebViewActivity)) {
                                    autologin();
                                }
                            }
                        }
                    }
                }
            }
            // When TMALL_AUTH is present and no member is logged in, member info is fetched again.
            // A logged-in member leaves things unchanged.
            if (cookie.contains("TMALL_AUTH")) {
                MemberInfo memberInfo = AppData.getInstance(mContext).getMemberInfo();
                if(memberInfo != null && memberInfo.isLogged()) {
                    return;
                }
                new MemberInfoApi(mContext, null).execute(true);
            } else {
                MemberInfo memberInfo = AppData.getInstance(mContext).getMemberInfo();
                if (memberInfo != null && memberInfo.isLogged()) {
                    AppData.getInstance(mContext).setMemberInfo(null);
                    Session session = AppData.getInstance(mContext).getSession();
                    if (session == null)
                    {
                        session = new Session();
                    }
                    session.enc = null;
                    AppData.getInstance(mContext).setSession(session);
                }
            }
        }
    }

    /**
     * With any stored credential missing, the native login screen opens instead.
     */
    private void autologin() {
        Session session = AppData.getInstance(mContext).getSession();
        if (session == null || session.email == null || session.enc == null) {
            LoginActivity.open(mContext, LoginReferrer.NONE);
        } else {
            // A null session is already ruled out here. Type "sns", in any case, uses the Line
            // login API, and anything else uses the default one.
            if (session == null || "sns".equalsIgnoreCase(session.t) == false) {
                loginDefault(session);
            } else {
                loginSNS(session);
            }
        }
    }

    /**
     * Shows the host loader, then logs in with the stored email and the decrypted password.
     * Success, cached and error callbacks all hide the loader, and the response itself is not
     * read.
     */
    private void loginSNS(Session session) {
        if (mContext instanceof WebViewActivity)
        {
            ((WebViewActivity)mContext).hcpView.showAnimation();
        }

        LoginLineApi api = new LoginLineApi(mContext, new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A fresh response is handled the same way as a cached one.
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                if (mContext instanceof WebViewActivity)
                {
                    ((WebViewActivity)mContext).hcpView.hideAnimation();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                if (mContext instanceof WebViewActivity)
                {
                    ((WebViewActivity)mContext).hcpView.hideAnimation();
                }
            }
        });
        api.setEmail(session.email);
        api.setPassword(Encryption.getInstance(mContext).setDecrypt(session.enc));
        api.execute();
    }

    /**
     * Follows the same flow as loginSNS, but with the default login API and an empty return URL.
     */
    private void loginDefault(Session session) {
        if (mContext instanceof WebViewActivity)
        {
            ((WebViewActivity)mContext).hcpView.showAnimation();
        }
        LoginQuasalixApi api = new LoginQuasalixApi(mContext, new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                if (mContext instanceof WebViewActivity) {
                    ((WebViewActivity) mContext).hcpView.hideAnimation();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                if (mContext instanceof WebViewActivity)
                {
                    ((WebViewActivity)mContext).hcpView.hideAnimation();
                }
            }
        });
        api.setEmail(session.email);
        api.setPassword(Encryption.getInstance(mContext).setDecrypt(session.enc));
        api.setReturnUrl("");
        api.execute();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback == null)
            return;
        callback.QuasalixWebView_onPageError(R.string.network_disconnect, failingUrl);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // resend is sent before the default handling, so a form resubmission goes ahead without
        // asking the user.
        resend.sendToTarget();
        super.onFormResubmission(view, dontResend, resend);
    }

}
