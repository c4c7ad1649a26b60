/*
 * Pays bills on the screen's page at position 7, opened with a member logged in before each test.
 * The bill helper picks the type, then the option whose list loads for that type, types the
 * customer number and taps buy. One test reads the checkout form; the other reads the refusal
 * shown in the activity's error view.
 */
package id.co.quasalix.isipulsa;

import static id.co.quasalix.isipulsa.Pulsa.click;
import static id.co.quasalix.isipulsa.Pulsa.loaded;
import static id.co.quasalix.isipulsa.Pulsa.pick;
import static id.co.quasalix.isipulsa.Pulsa.type;
import static id.co.quasalix.isipulsa.Pulsa.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import id.co.quasalix.R;
import id.co.quasalix.testsupport.Login;

/** Z7 pay a bill: bill type, option, customer number; the bill is looked up, then paid on the checkout page. */
@RunWith(RobolectricTestRunner.class)
public class TagihanTest {

    private PulseActivity activity;
    private View page;

    @Before
    public void setUp() {
        Pulsa.start();
        Login.as("budi@example.com", "rahasia123");
        activity = Pulsa.open(7);
        // The page view is captured once here, and bill and both tests use it throughout.
        page = activity.fragment.getCurrentFragment().getView();
    }

    private void bill(String type, String option, String number) {
        loaded(page.findViewById(R.id.ddKindVoucher));
        pick(page.findViewById(R.id.ddKindVoucher), type);
        // The option list loads again after a type is picked, so its load is awaited anew before
        // picking from it.
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), option);
        type(page, number);
        waitFor(() -> page.findViewById(R.id.tvBuyNow).isSelected(), "the buy button");
        click(page.findViewById(R.id.tvBuyNow));
    }

    @Test
    public void bpjsBillOfThreeMonthsIsPaidOnTheCheckoutPage() {
        bill("BPJS Kesehatan", "3 Bulan", "0001234567890");
        // The form is URL-decoded first so that values with spaces, such as the member name, can
        // be matched as plain text.
        String form = URLDecoder.decode(Pulsa.checkout(), StandardCharsets.UTF_8);
        assertTrue(form, form.contains("isBPJS=Y") && form.contains("bpjsMemberName=BUDI SANTOSO")
                && form.contains("billFinalTotalAmount=452500") && form.contains("tagihan_prdNo=9808"));
    }

    @Test
    public void unknownCustomerNumberIsRefused() {
        bill("Listrik Pascabayar", "Tagihan Listrik", "530099999999");
        TextView message = activity.findViewById(R.id.messageErrorView).findViewById(R.id.tvName);
        waitFor(() -> message.getText().length() > 0, "the refusal");
        // The refusal joins the server's code and message with a colon, and it quotes the typed
        // customer number back.
        assertEquals("14: Nomor pelanggan 530099999999 tidak terdaftar", message.getText().toString());
    }
}
