package id.co.quasalix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.webkit.CookieManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;


/**
 * The state of a freshly installed app for each test: Robolectric gives every test a new application,
 * but the app's process-wide singletons (Preference, AppData) and the cookie store would outlive it.
 */
public final class AppState {

    private AppState() {
    }

    /**
     * Seed data on the server, no stored data, cache, cookies or shared dialog in the app, normal
     * permissions granted, and this test's calls counted. An earlier test's calls end first: one
     * that ends later would store its answer in the app's new state.
     */
    public static void fresh() {
        Calls.drain();
        Backend.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions at install; without them BaseApi sends nothing.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        forget("id.co.quasalix.cache.Preference", "instance");
        forget("id.co.quasalix.cache.AppData", "instance");
        // An earlier test's dialog, whose window is gone with that test's looper, would fail to close.
        forget("id.co.quasalix.common.dialog.SimpleAlertDialog", "dialog");
        CookieManager.getInstance().removeAllCookies(null);
        Calls.count();
    }

    private static void forget(String type, String name) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
