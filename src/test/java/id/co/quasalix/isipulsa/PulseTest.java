/*
 * Drives the phone-credit screen end to end against the seed backend through the Pulsa helpers.
 * Each test resets state, may log a member in, and opens the screen either as the home widget does
 * or through a link. It then uses choose to type a number and pick a nominal before tapping buy.
 * Outcomes are read from what the app starts or shows: the checkout intent's post form, an alert
 * or dialog, the login screen, or the server's own answer for the session's cookies.
 */
package id.co.quasalix.isipulsa;

import static id.co.quasalix.isipulsa.Pulsa.click;
import static id.co.quasalix.isipulsa.Pulsa.pick;
import static id.co.quasalix.isipulsa.Pulsa.text;
import static id.co.quasalix.isipulsa.Pulsa.type;
import static id.co.quasalix.isipulsa.Pulsa.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;

/** Z1 top up phone credit: number, operator from its prefix, nominal, then the checkout page or instant pay with points. */
@RunWith(RobolectricTestRunner.class)
public class PulseTest {

    /**
     * Runs before every test so that seed data, cookies and stored state from an earlier test
     * cannot carry over; a test that needs a member logs in after this.
     */
    @Before
    public void setUp() {
        Pulsa.start();
    }

    /** Number and nominal chosen on the Pulsa page. */
    private static View choose(PulseActivity activity, String number, String nominal) {
        View page = Pulsa.page(activity).getView();
        type(page, number);
        // The operator icon shows once the typed number's operator is known, and only then are the
        // nominal list's load and the pick awaited.
        waitFor(() -> page.findViewById(R.id.ivOperator).getVisibility() == View.VISIBLE, "the operator");
        Pulsa.loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), nominal);
        // The tests treat tvBuyNow's selected state as the button being enabled, so this wait
        // confirms the choice was accepted before the page is handed back.
        waitFor(() -> page.findViewById(R.id.tvBuyNow).isSelected(), "the buy button");
        return page;
    }

    @Test
    public void creditIsOrderedOnTheCheckoutPage() {
        Login.as("budi@example.com", "rahasia123");
        PulseActivity activity = Pulsa.open(0);
        View last = Pulsa.page(activity).getView();
        // With a member logged in, the number field is prefilled with the member's last number;
        // the test waits for it and its nominal list so that choose overwrites a settled page.
        waitFor(() -> "081234567890".equals(((MyEditTextView) last.findViewById(R.id.etPhoneNumber)).getText()), "the member's last number");
        Pulsa.loaded(last.findViewById(R.id.ddNominal));
        View page = choose(activity, "085712345678", "25.000");
        // For the 25.000 nominal the seed data shows Rp 26.000, so the displayed price is not the
        // nominal itself.
        assertEquals("Rp 26.000", text(page, R.id.tvPrice));

        click(page.findViewById(R.id.tvBuyNow));
        String form = Pulsa.checkout();
        // The number travels split in two: 085712345678 becomes eCouponSms1=0857 (the first four
        // digits) and eCouponSms2=12345678 (the rest). The form is also the assertion message, so
        // a failure prints it.
        assertTrue(form, form.contains("prdNo=9106") && form.contains("eCouponSms1=0857") && form.contains("eCouponSms2=12345678"));
        // The session cookie must still be held for the backend after the checkout page is
        // started.
        assertTrue(CookieManager.getInstance().getCookie(Backend.url()).contains("TMALL_AUTH"));
    }

    @Test
    public void instantPayFromTheLinkPaysWithPointsAfterTheCode() {
        Login.as("budi@example.com", "rahasia123");
        // Only the link's instant=yes makes the instant-pay section appear, which is checked after
        // the choice.
        PulseActivity activity = Pulsa.link("https://m.quasalix.co.id/pulsa?instant=yes");
        View page = choose(activity, "081211112222", "50.000");
        assertEquals(View.VISIBLE, page.findViewById(R.id.llInstantPay).getVisibility());
        // Ticking the box switches the buy button's label to Bayar, and the tap below waits for
        // that.
        click(page.findViewById(R.id.cbCheck));
        waitFor(() -> "Bayar".equals(text(page, R.id.tvBuyNow)), "the pay button");

        click(page.findViewById(R.id.tvBuyNow));
        // The same code dialog is kept and filled again after the wrong code, so it must stay open
        // behind the rejection alert.
        Dialog otp = Pulsa.dialog();
        ((EditText) otp.findViewById(R.id.etCode)).setText("12");
        click(otp.findViewById(R.id.tvOK));
        assertEquals("Kode otentifikasi salah", Pulsa.alert());
        ((EditText) otp.findViewById(R.id.etCode)).setText("4321");
        click(otp.findViewById(R.id.tvOK));

        // The receipt is a later dialog, so the latest dialog is read again on each check until
        // one holding tvOrderNo shows.
        waitFor(() -> Pulsa.dialog().findViewById(R.id.tvOrderNo) != null, "the payment receipt");
        View receipt = Pulsa.dialog().findViewById(R.id.tvOrderNo).getRootView();
        assertEquals("Rp 50.500", text(receipt, R.id.tvPrice));
        assertEquals("081211112222", text(receipt, R.id.tvPhoneNumber));
        // Points are checked on the server rather than on screen: the left-menu API, answered for
        // this session's cookies, must report 74500 after the Rp 50.500 payment.
        assertTrue(Pulsa.server("/api/v3/app/menu/left").contains("\"point\":\"74500\""));
    }

    @Test
    public void pointsBelowThePriceLeaveInstantPayOff() {
        Login.as("sari@example.com", "sari2024");
        View page = choose(Pulsa.link("https://m.quasalix.co.id/pulsa?instant=yes"), "081211112222", "10.000");
        click(page.findViewById(R.id.cbCheck));
        waitFor(() -> text(page, R.id.tvInfoUsingPoint).startsWith("Poin quasalix Anda tidak cukup"), "the points check");
        // With too few points the buy button stays unselected, so instant pay cannot go ahead.
        assertTrue(!page.findViewById(R.id.tvBuyNow).isSelected());
    }

    @Test
    public void aGuestIsSentToLoginBeforeBuying() {
        // No Login.as here, so the screen is used as a guest; choose still gets as far as the
        // enabled buy button.
        View page = choose(Pulsa.open(0), "081211112222", "10.000");
        click(page.findViewById(R.id.tvBuyNow));
        // Buying as a guest starts the login screen in place of the checkout page.
        assertEquals(LoginActivity.class.getName(), Pulsa.started().getComponent().getClassName());
    }
}
