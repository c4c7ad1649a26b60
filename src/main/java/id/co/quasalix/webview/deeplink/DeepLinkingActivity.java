/*
 * Turns an incoming link into navigation: a native screen of the app, the in-app web view, a phone
 * dialer or another installed app. The activity takes its intent in onCreate or onNewIntent and
 * marks the user as past the guide screen. If a task based on MainPageActivity is already running,
 * it routes the URI itself; otherwise it hands the URI to MainPageActivity as a new task. routeUri
 * checks scheme, then host, then path prefixes in a fixed order, and each match goes through
 * deeplink to route, whose switch on DeeplinkType opens the screen. The static routeUrl and
 * routeUrlWithTitle let other screens reuse the same routing, and isWebView lets a web view keep
 * URLs it should load itself.
 */
package id.co.quasalix.webview.deeplink;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import id.co.quasalix.allservice.MoreServicesActivity;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.brandlist.BrandListActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.concierge.ConciergeBuyingActivity;
import id.co.quasalix.efair.EfairActivity;
import id.co.quasalix.efair.EfairDealsActivity;
import id.co.quasalix.isipulsa.PulseActivity;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.category.CategoryActivity;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.deals.DealsTabType;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.promo.PromoActivity;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.mokado.search.MokadoProductListActivity;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.qna.MyQNADetailActivity;
import id.co.quasalix.myelevenia.token.reward.TokenRewardActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.qa.QNAItemData;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.recommend.RecommendActivity;
import id.co.quasalix.registration.RegistrationActivity;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * Sets no layout and only forwards: every intent it gets starts some other screen, and it stays
 * alive only until it is resumed a second time.
 */
public class DeepLinkingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch path; a later intent delivered to an existing instance goes through onNewIntent
        // instead, and both paths share processIntent.
        processIntent(getIntent());
    }

    /**
     * Set to true by each processIntent call and cleared by the next onResume, so the resume that
     * follows handling an intent is skipped; the resume after that (for example, when the user
     * comes back from the opened screen) finishes the activity.
     */
    private boolean firstResume;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the whole routing for the new intent, which also re-arms firstResume so this
        // activity is not closed by the resume that follows.
        processIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // skip the first resume after an intent has been processed
        if (firstResume) {
            firstResume = false;
            return;
        }

        finish();
    }

    private void processIntent(Intent intent) {
        // Must be armed before any navigation starts, because onResume reads it; without it the
        // first resume would finish the activity straight away.
        firstResume = true;

        Context context = this;

        // Reports the deep link to the attribution library on every processed intent, including
        // ones with a null intent or no data.
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        if (intent == null) {
            /*
             * intent should never be null, but just in case
             */

            MainPageActivity.open(context, MainTabType.HOME, true);

            return;
        }

        // A missing UserData is replaced by a new one so the skip flag can still be stored; the
        // object is written back so the flag persists for later screens.
        UserData userData = AppData.getInstance(context).getUserData();

        if (userData == null) {
            userData = new UserData();
        }

        userData.skipGuideScreen();
        AppData.getInstance(context).setUserData(userData);


        Uri uri = intent.getData();

        // An intent without data, such as a plain launch, opens the home tab.
        if (uri == null) {

            MainPageActivity.open(context, MainTabType.HOME, true);

        } else {

            // Routing here only makes sense when the main page already exists under the link;
            // otherwise the main page is started fresh with the link string and an empty second
            // argument.
            if (isLaucherPageAlready(context) == true) {

                // Campaign data goes out only when routeUri returns true and the link carries a
                // non-empty utm_source, so links that routeUri answers with false (an order push
                // or a foreign host) are never reported, even when they open a web view.
                if (routeUri(this, uri, false) == true) {

                    String source = uri.getQueryParameter("utm_source");

                    if (source != null && source.length() > 0) {

                        HGoogleAnalyticWrapperSingleton.getInstance(this).sendCampaignData(uri.toString());
                    }
                }
            } else {

                MainPageActivity.openAsNewTask(this, uri.toString(), "");
            }
        }
    }

    /**
     * Always routes with isWebView false and ignores the result, then sends app indexing with the
     * title and link only when the context is a MainActivity.
     */
    public static void routeUrlWithTitle(Context context,  String link, String title) {

        routeUrl(context, link, false);

        if (context instanceof MainActivity) {

            ((MainActivity)context).sendAppIndexing(title, link);
        }
    }

    /**
     * A null link returns false without any navigation; any other string is parsed and its result
     * comes from routeUri.
     */
    public static boolean routeUrl(Context context,  String link, boolean isWebView) {
        if (link == null){
            return false;
        }

        Uri uri = Uri.parse(link);
        return routeUri(context, uri,isWebView);
    }

    /**
     * True means a screen was chosen here; false tells a web-view caller to keep loading the URL
     * itself. Some false returns still navigate first: an order push with an order number, and a
     * foreign host when isWebView is false.
     */
    public static boolean routeUri(Context context,  Uri uri, boolean isWebView) {

        // A null URI or one without a scheme falls back to the home tab and counts as handled.
        if (uri == null) {
            MainPageActivity.open(context, MainTabType.HOME, true);
            return true;
        }

        String scheme = uri.getScheme();

        if (scheme == null) {
            MainPageActivity.open(context, MainTabType.HOME, true);
            return true;
        }

        // Push links are handled only for a logged-in member; otherwise the login screen is opened
        // with the whole push URI as its argument, and the branch returns true.
        if ("eleveniapush".equalsIgnoreCase(scheme)) {

            MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

            if (memberInfo != null && memberInfo.isLogged()) {

                String host = uri.getHost();

                String path = uri.getPath();

                // For the order host, a path of "/" or shorter opens the main page. Any longer
                // path is taken as the order number after the leading slash and opened as an
                // order-detail web page, and that case returns false.
                if ("order".equalsIgnoreCase(host)) {

                    if (path.length() <= 1) {

                        MainPageActivity.open(context);

                        return true;
                    }

                    WebViewActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderDetail.do?ordNo=" + path.substring(1));

                    return false;

                } else {

                    // Any other push host is read as an underscore-separated path; for example
                    // "/123_456_Red_Shoe" gives question id 123 (slash dropped), product number
                    // 456 and product name "Red_Shoe", the remaining parts being rejoined with
                    // underscores so names that contain underscores survive. With fewer than three
                    // parts the method returns false and opens nothing.
                    String[] strs = path.split("_");

                    if (strs.length < 3) {
                        return false;
                    }

                    // The detail screen gets a minimal question record: the whole path as content,
                    // empty date and member name.
                    QNAItemData qna = new QNAItemData();
                    qna.content = path;
                    qna.createDt = "";
                    qna.memNm = "";
                    qna.id = ConvertUtil.toLong(strs[0].substring(1));

                    ProductDetailData product = new ProductDetailData();
                    product.prdNm = TextUtils.join("_", Arrays.copyOfRange(strs, 2, strs.length));
                    product.prdNo = strs[1];

                    MyQNADetailActivity.open(context, qna, product);

                    return true;
                }
            } else {
                LoginActivity.open(context, uri.toString());
            }
            return true;
        }

        if ("tel".equalsIgnoreCase(scheme)) {


            // ACTION_DIAL only fills the dialer with the number; the user still has to place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri.toString()));
            context.startActivity(intent);

            return true;
        }

        Log.d("abah", "scheme " + scheme.length());

        // Any scheme other than http, https, the app's own scheme and intent is handed to another
        // app and counts as handled; the later host and path checks never see it.
        if (!"http".equalsIgnoreCase(scheme) &&
                !"https".equalsIgnoreCase(scheme) &&
                !"quasalix".equalsIgnoreCase(scheme) &&
                !"intent".equalsIgnoreCase(scheme)) {

            openApp(context, uri);
            return true;
        }

        String host = uri.getHost();

        // A supported scheme with no host has nothing to route on, so it goes to the home tab.
        if (host == null || host.length() == 0) {
            MainPageActivity.open(context, MainTabType.HOME, true);
            return true;
        }

        // Only hosts ending in the mobile or www site domains, or exactly the host of the secure
        // API domain, are routed natively. Any other host returns false: inside a web view nothing
        // opens, elsewhere it is first opened in the in-app web view. The host tested is the one
        // before the own-scheme rewrite below.
        if (!host.endsWith("m.quasalix.co.id") && !host.endsWith("www.quasalix.co.id")
                && !host.equalsIgnoreCase(Uri.parse(APIResManager.SECURE_API_QUASALIX_DOMAIN).getHost())) {

            if(isWebView) {
                return false;
            }

            deeplink(context, DeeplinkType.WEB, uri.toString());
            return false;
        }

        String path = uri.getPath();

        // Without a path no prefix rule can apply, so the home tab opens.
        if (path == null) {

            MainPageActivity.open(context, MainTabType.HOME, true);
            return true;
        }

        if (scheme.equalsIgnoreCase("quasalix")) {

            String newUrl = uri.toString().replace("quasalix://www", "http://m").replace("quasalix://", "http://");
            try {
                newUrl = URLDecoder.decode(newUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) { }

            uri = Uri.parse(newUrl);

            path = uri.getPath();

        }

        // From here on, rules are tested top to bottom and the first match wins, so order matters.
        // Most use a case-sensitive startsWith, while the exact-match rules ignore case.
        if (path.startsWith("/category-list")) {// All categories

            deeplink(context, DeeplinkType.HOME_CATEGORY);

            return true;

        }

        if (path.startsWith("/daily-deals")) {// Daily deals

            deeplink(context, DeeplinkType.DAILY_DEALS);

            return true;

        }

        if (path.startsWith("/register/korConcSvcFrontAction/korConcSvcRegist")) {// Korean concierge

            deeplink(context, DeeplinkType.TITIP_BELI);

            return true;

        }

        if (path.startsWith("/shocking-deals") || path.startsWith("/new-deals")) {// Shocking deals

            deeplink(context, DeeplinkType.SHOCKING_DEALS);

            return true;

        }

        // Must stay ahead of the "/brand-" rule, because "/brand-deal..." also starts with
        // "/brand-".
        if (path.startsWith("/brand-deal")) {// Brand deals

            deeplink(context, DeeplinkType.BRAND_DEALS);

            return true;

        }

        // A category after the tab is passed on as extra. substring(8) drops "/top100/", so
        // "/top100/123" passes "123"; the bare "/top100" passes null.
        if (path.startsWith("/top100")) {// TOP100 tab

            /*
             * may include a category path for targeting a tab at TOP100
             */

            deeplink(context, DeeplinkType.TOP_100, path.equalsIgnoreCase("/top100") ? null : path.substring(8));

            return true;

        }

        // substring(11) drops "/recommend/", so "/recommend/55" passes "55"; the bare path passes
        // null.
        if (path.startsWith("/recommend")) {// RECOMMEND tab

            /*
             * may include a category path for targeting a tab at RECOMMEND
             */

            deeplink(context, DeeplinkType.RECOMMEND, path.equalsIgnoreCase("/recommend") ? null : path.substring(11));

            return true;

        }

        if (path.equalsIgnoreCase("/promo")) {// Promotions tab

            deeplink(context, DeeplinkType.PROMO);

            return true;

        }

        // The text after "/brand-" becomes a search query, so "/brand-abc" searches for "abc"; the
        // bare prefix opens home.
        if (path.startsWith("/brand-")) {// Brand

            if (path.equalsIgnoreCase("/brand-")) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                deeplink(context, DeeplinkType.SEARCH, path.substring(7));

            }

            return true;
        }


        // The search screen gets the whole raw query string, for example "q=shoes&sort=1", not
        // only q; an empty or missing q opens home instead.
        if (path.equalsIgnoreCase("/search")) {// Product search with keyword ; if keyword is empty, go to home

            String keyword = uri.getQueryParameter("q");

            if (keyword == null || keyword.length() == 0) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                deeplink(context, DeeplinkType.SEARCH, uri.getQuery());

            }

            return true;

        }

        // All four account paths open the same account screen; the paths are not passed on.
        if (path.startsWith("/myelevenia/getMyQuasalixMain") ||
                path.startsWith("/myelevenia/getGrade") ||
                path.startsWith("/myelevenia/member/confirmPassword") ||
                path.startsWith("/myelevenia/member/getMemberInfo.do")
        ) {

            deeplink(context, DeeplinkType.MY_QUASALIX);

            return true;

        }

        if (path.startsWith("/myelevenia/getCouponUseDtilsList")) {// Vouchers

            deeplink(context, DeeplinkType.BENEFIT_VOUCHER);

            return true;

        }

        if (path.startsWith("/myelevenia/getMallPointDtlsList") ||// Points
                path.startsWith("/myelevenia/getPointRefund") ||
                path.startsWith("/myelevenia/getPointRefill") ||
                path.startsWith("/myelevenia/getPointRedeem")) {

            deeplink(context, DeeplinkType.BENEFIT_POINT);

            return true;

        }
        if (path.startsWith("/myelevenia/pointToken.do") ||// Tokens
                path.startsWith("/myelevenia/tokenExchange") ||
                path.startsWith("/token")) {

            deeplink(context, DeeplinkType.BENEFIT_TOKEN);

            return true;

        }

        if (path.startsWith("/promo-daftar-brand")) {// Brand promotion list

            deeplink(context, DeeplinkType.BRAND_LIST);

            return true;

        }

        if (path.startsWith("/myelevenia/getAllInterestProductInfo")) {// Wishlist

            deeplink(context, DeeplinkType.WISH_LIST);

            return true;

        }

        if (path.startsWith("/myelevenia/myRecentView")) {// Recent views

            deeplink(context, DeeplinkType.MY_VIEWS);

            return true;

        }

        if (path.startsWith("/myelevenia/getMyFavoriteShopList")) {// Favorite shops

            deeplink(context, DeeplinkType.SELLER_FAV);

            return true;

        }

        // Native product detail is used only when the preload setting flag equals exactly 1.
        // Without it, the product URLs below fall through to later rules, and "/prd-" links end in
        // the web view fallback.
        Preload appData = AppData.getInstance(context).getPreload();

        if (appData != null
                && appData.setting != null
                && appData.setting.nativePage != null
                && appData.setting.nativePage.androidPdpEnabled == 1) {

            // The product number is the last hyphen segment, so "/prd-red-shoe-12345" gives
            // "12345".
            if (path.startsWith("/product-images") ||// Native product detail ; product number is the last "-" segment
                    path.startsWith("/prd-")) {

                String[] strs = path.split("-");

                deeplink(context, DeeplinkType.PRODUCT_DETAIL_PAGE, strs[strs.length - 1]);

                return true;

            }

            // The old detail URL goes native only with a non-empty prdNo; otherwise it keeps
            // falling through the rules.
            if (path.equalsIgnoreCase("/product/getProductDetail.do")) {// old product detail url

                String productNumber = uri.getQueryParameter("prdNo");

                if (productNumber != null && productNumber.length() > 0) {

                    deeplink(context, DeeplinkType.PRODUCT_DETAIL_PAGE, productNumber);

                    return true;

                }

            }

        }

        // Registration is matched by comparing the path of the configured buyer-registration link
        // with this path, ignoring case, so the route follows whatever the preload data
        // configures.
        if (appData != null && appData.link != null && appData.link.regBuyer != null) {

            String regBuyerPath = ConvertUtil.toString(Uri.parse(appData.link.regBuyer).getPath());

            if (regBuyerPath.equalsIgnoreCase(path)) {// Buyer registration

                deeplink(context, DeeplinkType.REGISTRATION);

                return true;
            }

        }

        // Not gated by the native-detail flag. Inside a web view it returns false so the page
        // loads there; elsewhere a missing prdNo opens home.
        if (path.startsWith("/product/getProductDescription")) {// old product detail web page url

            if(isWebView) {
                return false;
            }

            String productNumber = uri.getQueryParameter("prdNo");

            if (productNumber == null || productNumber.length() == 0) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                deeplink(context, DeeplinkType.PRODUCT_DETAIL_PAGE, productNumber);

            }

            return true;
        }

        // A non-empty instant parameter is passed to the pulse screen as its argument; otherwise
        // it opens with a null argument.
        if (path.startsWith("/pulsa")) {// Native pulse page

            String instant = uri.getQueryParameter("instant");

            if (instant == null || instant.length() == 0) {

                deeplink(context, DeeplinkType.PULSE);

            } else {

                deeplink(context, DeeplinkType.PULSE, instant);

            }

            return true;
        }

        // Besides "/" and the empty path, the bare word "home" without a slash also counts as the
        // home tab.
        if (path.equalsIgnoreCase("/") ||// Home tab
                path.length() == 0 ||
                path.equalsIgnoreCase("home") ) {

            deeplink(context, DeeplinkType.HOME);

            return true;
        }

        if (path.startsWith("/myelevenia/formUpdateReview") ||// Order reviews go to the order list

                path.startsWith("/myelevenia/myReviewWriteForm")) {

            deeplink(context, DeeplinkType.ORDER_LIST);

            return true;
        }

        // "/store/" is 7 characters, so a path with nothing after it opens home. Otherwise the
        // whole URI string, not just the id, goes to the store screen.
        if (path.startsWith("/store/")) {// Seller store

            if (path.length() <= 7) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                deeplink(context, DeeplinkType.SELLER_STORE, uri.toString());

            }

            return true;

        }

        // The store id is the last hyphen segment, so "/store-my-shop-987" gives "987"; the bare
        // "/store-" opens home.
        if (path.startsWith("/store-")) {// Seller store ; store id is the last "-" segment

            if (path.length() <= 7) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                String[] strs = path.split("-");

                if (strs.length == 0) {

                    deeplink(context, DeeplinkType.HOME);

                } else {

                    deeplink(context, DeeplinkType.SELLER_STORE, strs[strs.length - 1]);

                }

            }

            return true;

        }

        // Opens screens directly instead of going through route. q is preferred and kwd is the
        // fallback; if both are empty the landing screen opens instead of a result list.
        if (path.startsWith("/mokado/search")) {

            String forceKeyword = uri.getQueryParameter("q");

            if (forceKeyword == null || forceKeyword.length() == 0) {

                forceKeyword = uri.getQueryParameter("kwd");
            }

            if (forceKeyword == null || forceKeyword.length() == 0) {

                MokadoActivity.open(context);

            } else {

                MokadoProductListActivity.open(context, forceKeyword);

            }

            return true;

        }

        // Rule order matters: "/mokado-deals" has to be tested before "/mokado-deal", and both
        // before "/mokado", since each later prefix also matches the earlier paths.
        if (path.startsWith("/mokado-deals")) {

            deeplink(context, DeeplinkType.MOKADO_DEALS);

            return true;

        }

        if (path.startsWith("/mokado-deal")) {

            deeplink(context, DeeplinkType.MOKADO_DEAL);

            return true;

        }

        if (path.startsWith("/mokado")) {

            deeplink(context, DeeplinkType.MOKADO);

            return true;
        }

        if (path.startsWith("/efair")) {

            deeplink(context, DeeplinkType.E_FAIR);

            return true;
        }

        if (path.startsWith("/more-services")) {

            deeplink(context, DeeplinkType.MORE_SERVICES);

            return true;
        }

        // Only the exact paths "/login" and "/login.do" match here, ignoring case.
        if (path.equalsIgnoreCase("/login") ||
                path.equalsIgnoreCase("/login.do")) {

            // returnURL is decoded again after getQueryParameter has decoded it. It stays null
            // when the parameter is absent, and a decoding failure keeps the value as read.
            String returnURL = uri.getQueryParameter("returnURL");
            if (returnURL != null) {
                try {returnURL = URLDecoder.decode(returnURL, "UTF-8");} catch (UnsupportedEncodingException e) { }
            }

            String type = uri.getQueryParameter("type");
            int errorCode = ConvertUtil.toInt(uri.getQueryParameter("errorCode"));

            // A social login that comes back with a non-zero errorCode is shown as the web page
            // itself so its error is visible; every other case opens native login with returnURL
            // as its argument.
            if ("sns".equalsIgnoreCase(type) && errorCode != 0) {

                deeplink(context, DeeplinkType.WEB, uri.toString());

            } else {

                deeplink(context, DeeplinkType.LOGIN, returnURL);

            }

            return true;
        }

        // The whole URI string is passed on, and route looks up the category by that URL.
        if (path.startsWith("/ctg-")) {// Category product list

            if (path.equalsIgnoreCase("/ctg-")) {

                deeplink(context, DeeplinkType.HOME);

            } else {

                deeplink(context, DeeplinkType.PRODUCT_CATEGORY, uri.toString());

            }

            return true;

        }

        if (path.startsWith("/right-sidebar.do")) {

            MainPageActivity.open(context);

            return true;

        }

        // Last rule: inside a web view, unmatched URLs on accepted hosts return false so the web
        // view keeps them; elsewhere they open in the in-app web view and count as handled.
        if (isWebView) {
            return false;
        }

        deeplink(context, DeeplinkType.WEB, uri.toString());

        return true;
    }

    /**
     * Shortcut for types that need no extra; route receives null.
     */
    private static void deeplink(Context context, DeeplinkType type) {

        deeplink(context, type, null);

    }

    private static void deeplink(Context context, DeeplinkType type, String extra) {

        route(context, type, extra);
    }

    /**
     * Maps each DeeplinkType to one screen launch; extra carries the query, id or URL the caller
     * extracted and is ignored by types that do not use it.
     */
    private static void route(final Context context, DeeplinkType type, final String extra) {

        switch (type) {

            case HOME:

                MainPageActivity.open(context);

                break;

            case HOME_CATEGORY:

                CategoryActivity.open(context);

                break;

            case TOP_100:

                MainPageActivity.open(context, MainTabType.TOP_100, extra);

                break;

            case RECOMMEND:

                RecommendActivity.open(context, null, extra);

                break;

            case PROMO:

                PromoActivity.open(context);

                break;

            // The deals screen is opened on tab index 0 for daily deals, 1 for shocking deals and
            // 2 for brand deals; the mokado deal case uses the tab value from DealsTabType.
            case DAILY_DEALS:

                DealsActivity.open(context, 0);

                break;

            case SHOCKING_DEALS:

                DealsActivity.open(context, 1);

                break;

            case MY_QUASALIX:

                MyQuasalixActivity.open(context);

                break;

            // The benefit screen uses index 0 for vouchers and 1 for points; tokens have their own
            // screen.
            case BENEFIT_VOUCHER:

                BenefitActivity.open(context, 0);

                break;

            case BENEFIT_POINT:

                BenefitActivity.open(context, 1);

                break;

            case BENEFIT_TOKEN:

                TokenRewardActivity.open(context, true);

                break;

            case BRAND_LIST:

                BrandListActivity.open(context);

                break;

            case SEARCH:

                ProductListKeywordActivity.openWithQuery(context, extra);

                break;

            case WISH_LIST:

                ProductUserActivity.openWishList(context, null, false);

                break;

            case MY_VIEWS:

                ProductUserActivity.openMyViews(context, null);

                break;

            case SELLER_FAV:

                ProductUserActivity.openFavSeller(context, null, false);

                break;

            case REGISTRATION:

                RegistrationActivity.open(context, null);

                break;

            // Loads the product before opening it: extra is the product number used as the API id.
            // The response callback reuses the cached-data path, so both read the product back
            // from AppData by the same number.
            case PRODUCT_DETAIL_PAGE:{

                final ProductDetailApi api = new ProductDetailApi(context, new ApiListener(){

                    @Override
                    public void apiListenerOnError(BaseApi api, String errorCode) {

                        // The message is shown in the app's user language and is shared by the API
                        // error case and the missing-cache case.
                        SimpleAlertDialog.show(context, "", "Gagal mengambil informasi produk");

                    }

                    @Override
                    public void apiListenerOnCached(BaseApi api) {

                        ProductDetailData ProductDetailData = AppData.getInstance(context).getProductDetailData(extra);

                        if (ProductDetailData == null) {

                            SimpleAlertDialog.show(context, "", "Gagal mengambil informasi produk");

                        } else {

                            // The detail screen takes a Product, so the cached detail data is
                            // copied into one and its image URL resolved first.
                            Product product = new Product();

                            product.copy(ProductDetailData);

                            ProductDetailPageActivity.open(context, product, GlideImageView.getImageUrl(context, product.image), null);

                        }
                    }

                    @Override
                    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                        apiListenerOnCached(api);
                    }

                });

                // The id has to be set before execute, since the request is built for that
                // product.
                api.setId(extra);

                api.execute();

                break;

            }

            case WEB:

                WebViewActivity.open(context, extra);

                break;

            case ORDER_LIST:

                // A member who is not logged in is sent to login with the order-list URL as its
                // argument; a logged-in member gets that URL in the web view.
                MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

                if (memberInfo == null || !memberInfo.isLogged()) {

                    LoginActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderList.do");

                } else {

                    WebViewActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderList.do");

                }

                break;

            case PULSE:

                PulseActivity.open(context, extra, 0);

                break;

            case SELLER_STORE:

                SellerStoreActivity.openFromDeeplink(context, extra);

                break;

            case MOKADO:

                MokadoActivity.open(context);

                break;

            case MOKADO_DEALS:

                EfairDealsActivity.open(context);

                break;

            case MOKADO_DEAL:

                DealsActivity.open(context, DealsTabType.MOKADO.getValue());

                break;

            case BRAND_DEALS:

                DealsActivity.open(context, 2);

                break;

            case E_FAIR:

                EfairActivity.open(context);

                break;

            case MORE_SERVICES:

                MoreServicesActivity.open(context);

                break;

            case LOGIN:

                LoginActivity.open(context, extra);

                break;

            case TITIP_BELI:

                ConciergeBuyingActivity.open(context);

                break;

            case PRODUCT_CATEGORY:

                // A category URL that matches no known category falls back to the main page.
                MetaCategory category = AppData.getInstance(context).findCategoryByUrl(extra);

                if (category == null) {

                    MainPageActivity.open(context);

                } else {

                    ProductListCategoryActivity.open(context, category);

                }

                break;

            // Covers any type without its own case by opening the main page.
            default:

                MainPageActivity.open(context);

                break;

        }
    }

    /**
     * Returns true when any visible task whose base activity belongs to this app's package is
     * MainPageActivity. At most 100 tasks are checked, and recent platform versions only return
     * the caller's own tasks.
     */
    private static boolean isLaucherPageAlready(Context context) {
        ActivityManager  mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) ;

        List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(100);

        if (taskList != null) {

            for (ActivityManager.RunningTaskInfo taskInfo : taskList) {

                if ("id.co.quasalix".equals(taskInfo.baseActivity.getPackageName())) {

                    LogHelper.time(taskInfo.baseActivity.getClassName() + " abah "+MainPageActivity.class.getName());


                    if (taskInfo.baseActivity.getClassName().equals(MainPageActivity.class.getName())) {

                        return true;

                    }

                }

            }

        }

        return false;
    }

    /**
     * Picks a store package for five known schemes so a missing app can be replaced by its store
     * page; any other scheme is opened with no package and no fallback.
     */
    private static void openApp(Context context, Uri uri) {

        String schem = uri.getScheme();

        if ("fb-messenger".equalsIgnoreCase(schem)) {

            openApp(context, uri, "com.facebook.orca");

        } else if ("line".equalsIgnoreCase(schem)) {

            openApp(context, uri, "jp.naver.line.android");

        } else if ("whatsapp".equalsIgnoreCase(schem)) {

            openApp(context, uri, "com.whatsapp");

        } else if ("gojek".equalsIgnoreCase(schem)) {

            openApp(context, uri, "com.gojek.app");

        } else if ("shopeeid".equalsIgnoreCase(schem)) {

            openApp(context, uri, "com.shopee.id");

        } else {

            openApp(context, uri, null);

        }

    }

    private static void openApp(Context context, Uri uri, String packageName) {

        try {

            if (packageName != null) {

                // Throws when the package is not installed, which jumps straight to the store
                // fallback before any view intent is tried.
                context.getPackageManager().getPackageInfo(packageName, 0);

            }

            // Also fails when no installed app handles the URI, leading to the same fallback.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            context.startActivity(intent);

        } catch (Exception e) {

            // With a null package the failure is dropped and nothing opens; if the store intent
            // itself fails, that error is dropped too.
            try {

                // app missing or unable to open: fall back to its store page
                if (packageName != null) {

                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

                }

            } catch (Exception ex) {

            }
        }

    }

}
