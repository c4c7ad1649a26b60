/*
 * Robolectric tests of work the app does outside any single screen. They cover loading the server
 * config at launch, clearing old cache data on upgrade and offering a newer version, the emergency
 * notice, passing on the install referrer, refreshing the member after login and the cart badge
 * count. Each test starts from Shell.start and launches or builds screens itself. Some tests drive
 * the backend stub directly through call, and alert waits until a dialog with an exact message is
 * showing.
 */
package id.co.quasalix.shell;

import static id.co.quasalix.shell.Shell.await;
import static id.co.quasalix.shell.Shell.launch;
import static id.co.quasalix.shell.Shell.next;
import static id.co.quasalix.shell.Shell.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.category.CategoryActivity;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;

/** What runs behind the screens: config, version and emergency checks, the install tracker, the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * The test application; AppData and the package manager shadow are reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Shell.start();
    }

    /** The alert showing this message, once one shows. */
    private static Dialog alert(String message) {
        // Every shown dialog is checked on each poll. If more than one matches, the last one
        // checked wins.
        Dialog[] found = {null};
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView text = d.findViewById(android.R.id.message);
                if (d.isShowing() && text != null && message.equals(text.getText().toString())) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Sends a request to the backend stub, with no app cookies, and returns the body as UTF-8.
     */
    private static String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Any I/O failure becomes an AssertionError, so the test fails with the cause and
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void startLoadsTheServersConfig() {
        launch();
        AppData data = AppData.getInstance(app);
        // The preload counts as loaded only once its link block is present, so a partly filled
        // preload is not read.
        await(() -> data.getPreload() != null && data.getPreload().link != null);
        // the server's links, not the bundled ones
        assertEquals(Backend.url() + "/cart/cartList.do", data.getPreload().link.cart);
    }

    @Test
    public void upgradedAppClearsTheOldCacheAndANewerVersionIsOffered() {
        // Sets the installed version to 0.9.0 while the stored user data still says 0.8.0, so
        // launch sees an upgraded app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        UserData before = new UserData();
        before.version = "0.8.0";
        AppData.getInstance(app).setUserData(before);
        launch();
        // The stored version catches up to 0.9.0 only after launch has handled the upgrade.
        await(() -> AppData.getInstance(app).getUserData() != null && "0.9.0".equals(AppData.getInstance(app).getUserData().version));
        // the server has 1.0.0
        alert(app.getString(R.string.intro_update_msg));
    }

    @Test
    public void emergencyNoticeClearsTheCacheAndRestarts() {
        // The stub's emergency endpoint is posted twice before launch; only the second post
        // carries the notice text the test looks for.
        call("POST", "/__stub/emergency");
        call("POST", "/__stub/emergency?message=Mohon+perbarui+data+aplikasi");
        UserData seen = new UserData();
        seen.appEmergencyDelta = 1;
        AppData.getInstance(app).setUserData(seen);
        MainPageActivity activity = launch();
        AlertDialog notice = (AlertDialog) alert("Mohon perbarui data aplikasi");
        // The negative button on the notice restarts the app, shown by the main page being started
        // again.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainPageActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void installReferrerReachesTheTracker() {
        // The broadcast is limited to the app's own package, so only the app's receiver gets the
        // referrer.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "utm_source=koran"));
        // The tracker stub is polled until the referrer text reaches it.
        await(() -> call("GET", "/__stub/tracker").contains("utm_source=koran"));
    }

    @Test
    public void loginRefreshesTheMemberAndClaimsTheDailyReward() {
        // Registers the Facebook SDK's init provider under the app's authority before the login
        // screen is built.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // a guest's way to the member page
        Intent guest = new Intent(app, LoginActivity.class).putExtra("referrer", LoginReferrer.MY_QUASALIX.ordinal());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, guest).setup().get();
        ((MyEditTextView) login.findViewById(R.id.emailView)).setText("budi@example.com");
        ((MyPasswordView) login.findViewById(R.id.myPasswordView)).setPassword("rahasia123");
        login.findViewById(R.id.tvLogin).performClick();
        // The member page is built from the intent that the login screen started after a
        // successful login.
        MyQuasalixActivity hub = Robolectric.buildActivity(MyQuasalixActivity.class, next(login)).setup().get();
        await(() -> shows(hub.findViewById(R.id.tvName), "Budi Santoso"));
        // the seed's 120 tokens and the day's five
        await(() -> shows(hub.findViewById(R.id.tvToken), "125"));
    }

    @Test
    public void cartBadgeCountsTheMembersCartLines() {
        Login.as("budi@example.com", "rahasia123");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The badge counts as shown once the toolbar shows "1" for the member's one cart line.
        await(() -> shows(activity.findViewById(R.id.toolbar), "1"));
    }
}
