/*
 * Tests the login screen. open builds LoginActivity with a LoginReferrer's ordinal as the referrer
 * extra, and login fills both fields and taps the button. Results are read from the next started
 * screen, the latest alert, field errors and the stored AppData session. Every test here uses
 * SETTING, after which a successful login continues to SettingActivity with the member's email.
 * The LINE cases queue an access token and profile in the SDK's auth manager before tapping its
 * button.
 */
package id.co.quasalix.login;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.started;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;
import jp.elvivan.android.sdk.LineSdkContextManager;
import jp.elvivan.android.sdk.model.AccessToken;
import jp.elvivan.android.sdk.model.Profile;

/** A1: log in from a member-only action and continue there; a wrong password; forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        Ui.start();
    }

    /** The login screen as a caller opens it with a referrer. */
    private void open(LoginReferrer referrer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The referrer travels as its ordinal, so reordering LoginReferrer's constants changes
        // which referrer a stored number means.
        intent.putExtra("referrer", referrer.ordinal());
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void login(String email, String password) {
        ((MyEditTextView) activity.findViewById(R.id.emailView)).setText(email);
        ((MyPasswordView) activity.findViewById(R.id.myPasswordView)).setPassword(password);
        activity.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void loginContinuesWhereTheUserCameFrom() {
        open(LoginReferrer.SETTING);
        // the two fields are told apart by their labels
        assertEquals("Email", String.valueOf(((TextInputLayout) activity.findViewById(R.id.emailView).findViewById(R.id.textInputLayout)).getHint()));
        assertEquals("Password", String.valueOf(((TextInputLayout) activity.findViewById(R.id.myPasswordView).findViewById(R.id.textInputLayout)).getHint()));
        login("budi@example.com", "rahasia123");

        Intent next = started();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("budi@example.com", next.getStringExtra("email"));
        // The member info may be stored later than the next screen starts, so it is awaited rather
        // than checked at once.
        waitFor(() -> AppData.getInstance(activity).getMemberInfo() != null && AppData.getInstance(activity).getMemberInfo().isLogged());
        assertEquals("budi@example.com", AppData.getInstance(activity).getSession().email);
        // Once it has continued, the login screen must be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondTapWhileLoggingInLogsInOnce() {
        Calls.count();
        open(LoginReferrer.SETTING);
        login("budi@example.com", "rahasia123");
        // The second tap comes straight after the first, with no looper run in between, while the
        // first login has not yet answered.
        activity.findViewById(R.id.tvLogin).performClick();

        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        Ui.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After all calls settle and a further second passes, no second screen may have started,
        // so the double tap led to one continuation only.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheRejection() {
        open(LoginReferrer.SETTING);
        login("budi@example.com", "salah");

        // A rejected password shows the app's own rejection string, and the password field is
        // cleared.
        assertEquals(activity.getString(R.string.login_rejected), alert());
        assertEquals("", ((MyPasswordView) activity.findViewById(R.id.myPasswordView)).getPassword());
    }

    @Test
    public void emptyPasswordIsAskedForBeforeAnyRequest() {
        open(LoginReferrer.SETTING);
        login("budi@example.com", "");

        MyPasswordView password = activity.findViewById(R.id.myPasswordView);
        // An empty password is refused with an error on the password field's layout rather than an
        // alert.
        assertEquals("Masukkan password Anda", String.valueOf(((com.google.android.material.textfield.TextInputLayout) password.findViewById(R.id.textInputLayout)).getError()));
    }

    @Test
    public void lineAccountNotLinkedIsToldSo() {
        open(LoginReferrer.SETTING);
        // setNextLogin sets the token and profile that the next LINE login returns; the alert
        // greets the profile's name and says the account is not linked.
        LineSdkContextManager.getSdkContext().getAuthManager().setNextLogin(new AccessToken("line-token"), new Profile("U4711", "Tono", ""));
        activity.findViewById(R.id.ivLine).performClick();

        assertEquals("Hi Tono\n\nAkun LINE Anda belum terhubung. Silakan login lalu hubungkan akun LINE Anda.", alert());
    }

    @Test
    public void lineLoginContinuesWhereTheUserCameFrom() {
        // the member links a LINE account while logged in
        Login.as("budi@example.com", "rahasia123");
        open(LoginReferrer.SETTING);
        LineSdkContextManager.getSdkContext().getAuthManager().setNextLogin(new AccessToken("line-token"), new Profile("U4711", "Budi", ""));
        activity.findViewById(R.id.ivLine).performClick();
        // While a member is logged in, the LINE login links the account, and this alert confirms
        // it.
        assertEquals("Hi Budi\n\nAkun LINE berhasil dihubungkan.", alert());

        // and, logged out, logs in with it from a member-only action
        CookieManager.getInstance().removeAllCookies(null);
        open(LoginReferrer.SETTING);
        LineSdkContextManager.getSdkContext().getAuthManager().setNextLogin(new AccessToken("line-token"), new Profile("U4711", "Budi", ""));
        activity.findViewById(R.id.ivLine).performClick();
        // Once logged out, the same LINE user id logs in as the linked member, whose email reaches
        // SettingActivity.
        Intent next = started();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("budi@example.com", next.getStringExtra("email"));
    }

    @Test
    public void forgotPasswordOpensItsPage() {
        open(LoginReferrer.SETTING);
        activity.findViewById(R.id.tvForgotPassword).performClick();

        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the URL is checked, so the test does not depend on the backend's
        // address.
        assertTrue(next.getStringExtra("url").endsWith("/login/searchIDPWDForm.do?findType=schPwd"));
    }
}
