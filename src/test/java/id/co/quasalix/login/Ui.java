package id.co.quasalix.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import id.co.quasalix.testsupport.Calls;

/** What the login area's tests do on screen: wait for the server's answers, read alerts and started screens. */
public final class Ui {

    private Ui() {
    }

    /**
     * A fresh start of the app against the seed data (AppState.fresh: the backend reset, no stored
     * data, cookies or the last test's AppData and Preference singletons, whose session and member
     * would otherwise make a wait end early or keep a new member from being stored) and the Facebook
     * SDK's provider started, as Android starts it with the process.
     */
    public static void start() {
        id.co.quasalix.testsupport.Backend.url();
        id.co.quasalix.testsupport.AppState.fresh();
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "id.co.quasalix.FacebookInitProvider");
    }

    /** Waits until the app's calls have answered and their callbacks ran (Calls.settle). */
    public static void settle() {
        Calls.settle();
    }

    /** Runs the main looper until the condition holds (Calls.waitFor, at most 30 s). */
    public static void waitFor(BooleanSupplier condition) {
        Calls.waitFor(condition);
    }

    /** The message of the alert shown last, once one shows. */
    public static String alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** A GET to the backend with the app's cookies, as its web pages make it. */
    public static String get(String path) {
        String server = id.co.quasalix.testsupport.Backend.url();
        try {
            java.net.URLConnection c = new java.net.URL(server + path).openConnection();
            String cookies = android.webkit.CookieManager.getInstance().getCookie(server);
            if (cookies != null) c.setRequestProperty("Cookie", cookies);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The next screen the app started, once it starts one. */
    public static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A web page of the app's server in WebViewActivity, and the JS bridge its script calls. */
    public static id.co.quasalix.webview.JSInterface bridge(id.co.quasalix.webview.WebViewActivity page) {
        return (id.co.quasalix.webview.JSInterface) shadowOf((android.webkit.WebView) page.findViewById(id.co.quasalix.R.id.webView)).getJavascriptInterface("jsi");
    }

    public static id.co.quasalix.webview.WebViewActivity web(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), id.co.quasalix.webview.WebViewActivity.class);
        intent.putExtra("url", id.co.quasalix.testsupport.Backend.url() + path);
        return org.robolectric.Robolectric.buildActivity(id.co.quasalix.webview.WebViewActivity.class, intent).setup().get();
    }

    /** The script the page was last told to run (or the page it last loaded). */
    public static String loaded(id.co.quasalix.webview.WebViewActivity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(id.co.quasalix.R.id.webView)).getLastLoadedUrl();
    }
}
