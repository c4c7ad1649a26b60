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

    /** Seed data on the server, no stored data, cache or cookies in the app, normal permissions granted. */
    public static void fresh() {
        Backend.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions at install; without them BaseApi sends nothing.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        forget("id.co.quasalix.cache.Preference");
        forget("id.co.quasalix.cache.AppData");
        CookieManager.getInstance().removeAllCookies(null);
    }

    private static void forget(String singleton) {
        try {
            Field field = Class.forName(singleton).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
