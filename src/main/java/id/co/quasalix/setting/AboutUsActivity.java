/*
 * An "About us" screen with seven tappable rows. onCreate builds the layout and makes this
 * activity the click listener for every row. onClick switches on the tapped view's id and sends
 * the user to one of three places: another in-app screen, the in-app web view with a URL and
 * title, or an external social app. For the social links, openApp, openGooglePlus and
 * openInstagram first try to reach the native app and fall back to a browser URL when that attempt
 * throws.
 */
package id.co.quasalix.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.webview.WebViewActivity;

public class AboutUsActivity extends PopupActivity implements View.OnClickListener {

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    /**
     * REORDER_TO_FRONT moves an already running instance to the top of its task instead of
     * stacking a second copy.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected String getName() {
        return "About Us";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }

    /**
     * Each row registered here needs a matching case in onClick, otherwise taps on it fall through
     * the switch and do nothing.
     */
    private void initLayout() {
        addContentView(R.layout.activity_about_us);
        setTitle(getString(R.string.about_us));
        findViewById(R.id.llWhatIsQuasalix).setOnClickListener(this);
        findViewById(R.id.llCustomerService).setOnClickListener(this);
        findViewById(R.id.llPrivacyPolicy).setOnClickListener(this);
        findViewById(R.id.llTwitter).setOnClickListener(this);
        findViewById(R.id.llFacebook).setOnClickListener(this);
        findViewById(R.id.llGooglePlus).setOnClickListener(this);
        findViewById(R.id.llInstagram).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llWhatIsQuasalix:
                whatIsQuasalix();
                break;
            case R.id.llCustomerService:
                Preload preload = AppData.getInstance(this).getPreload();
                // Each step of the chain is null-checked, so a missing preload, link block or cs
                // value yields an empty URL rather than a crash, and the web view screen still
                // opens.
                String link = preload != null && preload.link != null && preload.link.cs != null ? preload.link.cs : "";
                showWebActivity(link, getResources().getString(R.string.customer_service));
                break;
            case R.id.llPrivacyPolicy:
                // The privacy row opens the terms document on the secure API domain, with its
                // title given as a literal string rather than a resource.
                showWebActivity(APIResManager.SECURE_API_QUASALIX_DOMAIN
                        + "/document/termsDocIn1.do", "Perjanjian Penggunaan Layanan");
                break;
            case R.id.llTwitter:
                openApp("com.twitter.android", "twitter://user?screen_name=exampleshop", "https://mobile.twitter.com/exampleshop");
                break;
            case R.id.llFacebook:
                openApp("com.facebook.katana", "fb://page/" + getString(R.string.facebook_app_id), "https://m.facebook.com/exampleshop?refsrc=https%3A%2F%2Fwww.facebook.com%2Fexampleshop");
                break;
            case R.id.llGooglePlus:
                openGooglePlus();
                break;
            case R.id.llInstagram:
                openInstagram();
                break;
        }

    }

    private void whatIsQuasalix() {
        Intent intent = new Intent(this, WhatIsActivity.class);
        startActivity(intent);
    }

    private void showWebActivity(String url, String title) {
        WebViewActivity.open(this, url, title);
    }

    // Opens the app through its URI scheme when installed, otherwise the web URL.
    private void openApp(String packageName, String scheme, String playStore) {
        try {
            // An empty package name skips the installed check and goes straight to the scheme URI.
            if (packageName.length() > 0) {
                // When the package is missing, getPackageInfo throws NameNotFoundException, so in
                // practice the catch below provides the web fallback and the null check is only a
                // second guard.
                PackageInfo pi = getPackageManager().getPackageInfo(packageName, 0);
                if (pi == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStore)));
                    return;
                }
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            // NEW_TASK makes the external app open in its own task rather than inside this popup's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (final Exception e) {
            // Also reached when no installed activity handles the scheme, because startActivity
            // then throws ActivityNotFoundException; the parameter named playStore holds a web URL
            // in both callers.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStore)));
        }
    }

    private void openGooglePlus() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // An explicit component: if that app or activity is absent, startActivity throws and
            // the catch opens the web page instead.
            intent.setClassName("com.google.android.apps.plus", "com.google.android.apps.plus.phone.UrlGatewayActivity");
            intent.putExtra("customAppUri", "GOOGLE_PLUS_PAGE_ID");
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/app/basic/+ExampleShop")));
        }
    }

    private void openInstagram() {
        try {
            // getLaunchIntentForPackage returns null when the app is not installed, so
            // setComponent then throws NullPointerException and the catch falls back to the
            // browser URL.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            intent.setComponent(new ComponentName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity"));
            intent.setData(Uri.parse("http://instagram.com/_u/exampleshop"));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + "exampleshop")));
        }
    }
}
