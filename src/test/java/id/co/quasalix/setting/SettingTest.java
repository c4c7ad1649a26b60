/*
 * Robolectric tests of the settings screen and the about page for a member who is logged in before
 * each test. They check that the order notification switch is saved on the server. They check that
 * logout and clearing the cache end the session, and that the rating, walkthrough, terms and
 * social page entries start the expected screens or links. Ui helpers start the app state, wait
 * for conditions, read the server's data with get and return the last started intent with started.
 */
package id.co.quasalix.setting;

import static id.co.quasalix.login.Ui.get;
import static id.co.quasalix.login.Ui.started;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;

/** E1: the settings of a logged-in member; E2: about us, the terms and the social pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        // Ui.start must run before Login.as, so that the login uses the prepared app state.
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
    }

    @Test
    public void orderNotificationSwitchIsKeptForTheMember() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton order = activity.findViewById(R.id.sbOrder);
        // The switch becomes usable and checked only once the member's settings have loaded.
        waitFor(() -> order.isEnabled() && order.isChecked());
        // the screen refreshes the member on resume; its answer would set the switch back
        Ui.settle();

        order.setChecked(false);
        // Turning the switch off must reach the server, where only the order flag changes while
        // the question flag stays "Y".
        waitFor(() -> get("/api/v3/app/menu/left").contains("\"orderNoti\":\"N\""));
        assertTrue(get("/api/v3/app/menu/left").contains("\"qnaNoti\":\"Y\""));
    }

    @Test
    public void logoutEndsTheSession() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.settle();
        // The logout entry is shown only while someone is logged in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLogout).getVisibility());

        activity.findViewById(R.id.tvLogout).performClick();
        // The screen counts as logged out once the login row appears. The app's stored member must
        // then be gone, and the server must report an empty name.
        waitFor(() -> activity.findViewById(R.id.llLogin).getVisibility() == View.VISIBLE);
        assertNull(AppData.getInstance(activity).getMemberInfo());
        assertTrue(get("/api/v3/app/menu/left").contains("\"name\":\"\""));

        activity.findViewById(R.id.llOrder).performClick();
        // Once logged out, the order notification row only shows a toast asking to log in.
        assertEquals("Untuk mengatur notifikasi pesanan, Anda harus login terlebih dahulu.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheLogsOutAndRestartsAtHome() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.settle();
        activity.findViewById(R.id.tvClearCache).performClick();
        // Clearing the cache first asks for confirmation, and nothing happens until the positive
        // button is pressed.
        assertEquals(activity.getString(R.string.confirmation_to_delete_all_cache), Ui.alert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Confirming restarts the app at the main page, drops the member and finishes the settings
        // screen.
        assertEquals(MainPageActivity.class.getName(), started().getComponent().getClassName());
        assertNull(AppData.getInstance(activity).getMemberInfo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndWalkthroughOpenFromTheSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.llPlayStore).performClick();
        // The rating entry opens the store listing through a market link for the app's package.
        assertEquals("market://details?id=id.co.quasalix", started().getDataString());

        activity.findViewById(R.id.llIntroduction).performClick();
        // The walkthrough opens as a fragment tagged "walkdialog", added later rather than during
        // the click.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("walkdialog") != null);
    }

    @Test
    public void aboutUsOpensTheTermsAndTheSocialPages() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.llAbout).performClick();
        // The about screen is built from the intent the settings screen started, so it gets
        // whatever extras that intent carries.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, started()).setup().get();
        activity.findViewById(R.id.llPrivacyPolicy).performClick();

        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The privacy policy entry opens the terms document in the app's web view.
        assertTrue(next.getStringExtra("url").endsWith("/document/termsDocIn1.do"));

        // Twitter's app is not installed: its web page; Facebook's is: the app at the shop's page.
        activity.findViewById(R.id.llTwitter).performClick();
        assertEquals("https://mobile.twitter.com/exampleshop", started().getDataString());
        android.content.pm.PackageInfo facebook = new android.content.pm.PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing the Facebook package in the shadow package manager switches the Facebook
        // entry from the web page to the app link.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.llFacebook).performClick();
        assertEquals("fb://page/" + activity.getString(R.string.facebook_app_id), started().getDataString());
    }
}
