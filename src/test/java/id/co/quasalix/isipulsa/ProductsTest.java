/*
 * Opens one product tab of the top-up screen after a login and fills its number field and
 * dropdowns through Pulsa's helpers. Each test then either checks a refusal or buys and inspects
 * the checkout form for the chosen product number. The buy button's selected state serves as its
 * ready state throughout: buy waits for it before clicking, and the refusal tests assert it stays
 * unselected.
 */
package id.co.quasalix.isipulsa;

import static id.co.quasalix.isipulsa.Pulsa.click;
import static id.co.quasalix.isipulsa.Pulsa.loaded;
import static id.co.quasalix.isipulsa.Pulsa.pick;
import static id.co.quasalix.isipulsa.Pulsa.text;
import static id.co.quasalix.isipulsa.Pulsa.type;
import static id.co.quasalix.isipulsa.Pulsa.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.testsupport.Login;

/** Z2 data package, Z3 PLN token, Z4 game voucher, Z5 cable TV and Z6 donation, each up to its checkout page. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Before
    public void setUp() {
        Pulsa.start();
        Login.as("budi@example.com", "rahasia123");
    }

    /** Buys what the page shows and returns the checkout form. */
    private static String buy(View page) {
        waitFor(() -> page.findViewById(R.id.tvBuyNow).isSelected(), "the buy button");
        click(page.findViewById(R.id.tvBuyNow));
        return Pulsa.checkout();
    }

    private static CharSequence customer(View page) {
        // The error text of the phone field's TextInputLayout carries both the customer's name and
        // the refusal message.
        return ((MyEditTextView) page.findViewById(R.id.etPhoneNumber)).getTextInputLayout().getError();
    }

    @Test
    public void dataPackageOfTheNumbersOperatorAfterAnUnknownPrefix() {
        View page = Pulsa.open(1).fragment.getCurrentFragment().getView();
        // This prefix belongs to no known operator: the list still loads, but the operator icon
        // stays GONE.
        type(page, "080012345678");
        loaded(page.findViewById(R.id.ddNominal));
        assertEquals(View.GONE, page.findViewById(R.id.ivOperator).getVisibility());

        // Retyping with a known prefix shows the operator icon and loads that operator's list,
        // from which a package is then picked.
        type(page, "085712345678");
        waitFor(() -> page.findViewById(R.id.ivOperator).getVisibility() == View.VISIBLE, "the operator");
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "Paket 6 GB 30 hari");
        assertEquals("Rp 50.000", text(page, R.id.tvPrice));
        assertTrue(buy(page).contains("prdNo=9119"));
    }

    @Test
    public void electricityTokenForAKnownMeter() {
        View page = Pulsa.open(3).fragment.getCurrentFragment().getView();
        type(page, "12345678901");
        // The meter number is checked first, and the customer's name appears in the error slot
        // before a nominal is picked.
        waitFor(() -> "Nama Pelanggan: AHMAD FAUZI".equals(String.valueOf(customer(page))), "the customer's name");
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "50.000");
        String form = buy(page);
        // The meter number goes into the form as eCouponSms1.
        assertTrue(form, form.contains("prdNo=9124") && form.contains("eCouponSms1=12345678901"));
    }

    @Test
    public void unknownMeterIsRefused() {
        View page = Pulsa.open(3).fragment.getCurrentFragment().getView();
        // Here the nominal comes first and the number last, so the refusal comes from the number
        // alone.
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "20.000");
        type(page, "99999999999");
        waitFor(() -> "Nomor yang Anda masukkan tidak valid".equals(String.valueOf(customer(page))), "the refusal");
        assertFalse(page.findViewById(R.id.tvBuyNow).isSelected());
    }

    @Test
    public void gameVoucherOfTheChosenGameNotBeforeIt() {
        View page = Pulsa.open(4).fragment.getCurrentFragment().getView();
        type(page, "12345678");
        // Before a game is chosen, tapping the nominal list only shows a toast.
        Pulsa.tap(page.findViewById(R.id.ddNominal));
        assertEquals("Pilih Jenis Voucher", ShadowToast.getTextOfLatestToast());

        loaded(page.findViewById(R.id.ddKindVoucher));
        pick(page.findViewById(R.id.ddKindVoucher), "Naga Legenda");
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "86 Berlian");
        assertTrue(buy(page).contains("prdNo=9127"));
    }

    @Test
    public void cableTvPackageNeedsACustomerNumberOfEightDigits() {
        View page = Pulsa.open(5).fragment.getCurrentFragment().getView();
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "Paket Keluarga 1 bulan");
        // Four digits leave the button unselected, even with a package picked.
        type(page, "1234");
        assertFalse(page.findViewById(R.id.tvBuyNow).isSelected());

        type(page, "12345678");
        // With eight digits, picking a second package replaces the first, so the form carries the
        // second package's product number.
        pick(page.findViewById(R.id.ddNominal), "Paket Olahraga 1 bulan");
        assertTrue(buy(page).contains("prdNo=9132"));
    }

    @Test
    public void donationToTheChosenFoundation() {
        View page = Pulsa.open(6).fragment.getCurrentFragment().getView();
        // The foundation list loads first, and the amounts follow that choice; the price then
        // shows the picked amount.
        loaded(page.findViewById(R.id.ddKindVoucher));
        pick(page.findViewById(R.id.ddKindVoucher), "Yayasan Peduli Sesama");
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "Donasi 25.000");
        assertEquals("Rp 25.000", text(page, R.id.tvPrice));
        assertTrue(buy(page).contains("prdNo=9134"));
    }
}
