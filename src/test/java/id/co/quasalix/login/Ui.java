package id.co.quasalix.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the login area's tests do on screen: wait for the server's answers, read alerts and started screens. */
public final class Ui {

    private Ui() {
    }

    /**
     * A fresh start of the app against the seed data: the backend reset, no cookies, the
     * manifest's normal permissions granted (Android grants them at install, Robolectric leaves
     * that to the test) and the Facebook SDK's provider started, as Android starts it with the
     * process.
     */
    public static void start() {
        id.co.quasalix.testsupport.Backend.url();
        id.co.quasalix.testsupport.Backend.reset();
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "id.co.quasalix.FacebookInitProvider");
    }

    /** Runs the main looper, its clock 100 ms a step, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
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
}
