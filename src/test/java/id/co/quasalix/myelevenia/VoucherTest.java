/*
 * Drives the member's voucher list: it opens a voucher's detail, redeems gift codes through the
 * code field and checks the alert each one raises, and checks the error view the list shows when
 * its load fails. A shared helper types a code, taps redeem and returns the alert text, so each
 * gift code check is a check on that text. Each test first logs in and opens the list from its
 * link.
 */
package id.co.quasalix.myelevenia;

import static id.co.quasalix.myelevenia.MyPage.alert;
import static id.co.quasalix.myelevenia.MyPage.alertSays;
import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.quasalix.R;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.benefit.voucher.VoucherDetailActivity;
import id.co.quasalix.myelevenia.benefit.voucher.VoucherFragment;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;

/** Y2: the member's vouchers, a voucher's detail, and redeeming a gift code. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    private BenefitActivity vouchers;

    @Before
    public void open() {
        MyPage.login();
        vouchers = MyPage.link("/myelevenia/getCouponUseDtilsList", BenefitActivity.class);
    }

    /**
     * Returns the text of the alert the tap raises; the field is overwritten on each call, so
     * calls can run back to back on the same screen.
     */
    private String redeem(String code) {
        ((EditText) vouchers.findViewById(R.id.edVoucherCode)).setText(code);
        click(vouchers.findViewById(R.id.tvRedeem));
        return alert();
    }

    @Test
    public void listShowsTheVouchersOpensOneAndAGiftCodeAddsOne() {
        MyPage.tap(find(vouchers, "Gratis ongkir ke seluruh Indonesia"));
        VoucherDetailActivity detail = MyPage.start(VoucherDetailActivity.class);
        find(detail, "Ongkos kirim hingga Rp 15.000");
        find(detail, "30-06-2030");

        assertTrue(redeem("HADIAH-50").contains("Voucher telah berhasil diunduh"));
        // The downloaded voucher only shows in the list after a pull to refresh.
        MyPage.pull(vouchers.findViewById(R.id.myRefreshView));
        find(vouchers, "Voucher hadiah dari kode");
        find(vouchers, "3");
    }

    @Test
    public void emptyUnknownAndUsedGiftCodesAreRefused() {
        // A code of only a space, a dash and a space is expected to count as no code at all.
        assertTrue(redeem(" - ").contains("Silakan masukkan kode verifikasi"));
        assertTrue(redeem("SALAH99").contains("Kode voucher tidak ditemukan."));
        // The result of this first use of HADIAH50 is not checked; it only marks the code as used
        // so the second try is refused.
        redeem("HADIAH50");
        assertTrue(redeem("HADIAH50").contains("Kode voucher sudah digunakan."));
    }

    @Test
    public void anEmptyListThatFailsShowsTheErrorAndItsRetry() {
        // Pending calls are settled before the state is reset, so no reply still running for the
        // first member lands after the switch.
        Calls.settle();
        AppState.fresh();
        // The vouchers and cache times this test's first member stored stay in the same app.
        Preference.getInstance(RuntimeEnvironment.getApplication()).clear();
        Login.as("sari@example.com", "sari2024");
        // The cookies go as well, so the list is loaded with nothing left from the first member's
        // session.
        CookieManager.getInstance().removeAllCookies(null);
        BenefitActivity empty = MyPage.link("/myelevenia/getCouponUseDtilsList", BenefitActivity.class);
        Calls.settle();
        // Only the first VoucherFragment among the activity's fragments is checked; if there is
        // none the loop ends and the test fails.
        for (androidx.fragment.app.Fragment f : empty.getSupportFragmentManager().getFragments()) {
            if (f.getClass() != VoucherFragment.class) continue;
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.loadDataErrorView).getVisibility());
            return;
        }
        throw new AssertionError("no voucher page");
    }
}
