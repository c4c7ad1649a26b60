/*
 * Walks the product page's buy dialog: opening it, picking option values level by level, setting
 * the quantity of a chosen combination, and pressing buy. The result is then checked: an alert,
 * the login screen, the combined-delivery dialog, the Gojek terms screen, or the checkout web page
 * with its posted fields. Dialogs are reached through `Pdp.dialog()`, which returns the latest one
 * shown, so each helper relies on the dialog opened just before it. Server state such as the cart
 * count is read back through `Pdp.server` with the app's cookies.
 */
package id.co.quasalix.pdp;

import static id.co.quasalix.pdp.Pdp.click;
import static id.co.quasalix.pdp.Pdp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.pdp.buy.gojekagree.GojekAgreementActivity;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;

/** D2 choose options, then add to the cart or buy (through login, combined delivery, a delivery method) and D3 the Gojek terms. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Resets the backend and clears cookies and stored app data around each test.
     */
    @Rule
    public final TestRule fresh = Pdp.fresh();

    /** Opens the buy dialog of the page. */
    private static Dialog buyDialog(ProductDetailPageActivity page) {
        click(page.findViewById(R.id.tvBuyNow));
        Dialog dialog = Pdp.dialog();
        // A product either fills `llOption` with option boxes or shows `flNoOption`. Waiting for
        // either covers both kinds.
        waitFor(() -> ((ViewGroup) dialog.findViewById(R.id.llOption)).getChildCount() > 0
                || dialog.findViewById(R.id.flNoOption).getVisibility() == View.VISIBLE, "the options");
        return dialog;
    }

    /** Picks, in the option box of that level, the value on that row of its list. */
    private static void choose(Dialog buy, int level, int row) {
        // Each option box is tagged with its level as an `Integer`. `findViewWithTag` matches by
        // `equals`, so the autoboxed level finds it.
        ViewGroup box = buy.findViewById(R.id.llOption).findViewWithTag(level);
        // The first child of the box's first child is its loading indicator. The box is only
        // tapped once that indicator is hidden, meaning the values have come.
        View loading = ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        waitFor(() -> loading.getVisibility() != View.VISIBLE, "the values of option " + level);
        click(box);
        Dialog values = Pdp.dialog();
        Pdp.tapRow(values.findViewById(R.id.recyclerView), row);
    }

    /** The quantity of the chosen combination at that position. */
    private static void quantity(Dialog buy, int position, int quantity) {
        ViewGroup chosen = buy.findViewById(R.id.llSelectedOption);
        // A combination row appears in `llSelectedOption` only after the last option level is
        // chosen. Position 0 is the first combination.
        waitFor(() -> chosen.getChildCount() > position, "the chosen combination");
        ((EditText) chosen.getChildAt(position).findViewById(R.id.editText)).setText(Integer.toString(quantity));
        // Runs the looper so the page handles the new quantity before the next tap.
        Pdp.idle();
    }

    /** Buys one piece of the open product and returns the combined-delivery dialog that follows. */
    private static Dialog combinedDelivery(ProductDetailPageActivity page) {
        Dialog buy = buyDialog(page);
        choose(buy, 0, 1);
        quantity(buy, 0, 1);
        click(buy.findViewById(R.id.tvBuyNow));
        // The buy dialog is still the latest one until the next dialog appears. Both conditions
        // are needed to tell them apart and to be sure the new one is the parcel dialog.
        waitFor(() -> Pdp.dialog() != buy && Pdp.dialog().findViewById(R.id.productCartView) != null, "the combined-delivery dialog");
        return Pdp.dialog();
    }

    /** The card of a product in a product row, found by the Product its view carries. */
    private static Object card(String prdNo) {
        // `findViewWithTag` calls `equals` on the given object with each view's tag. This object
        // therefore matches any `Product` with that number, without needing the same instance the
        // app created.
        return new Object() {
            @Override
            public boolean equals(Object o) {
                return o instanceof Product && prdNo.equals(((Product) o).productNumber);
            }

            @Override
            public int hashCode() {
                // Kept consistent with `equals`; the tag lookup itself only uses `equals`.
                return prdNo.hashCode();
            }
        };
    }

    /**
     * The next started intent must open `WebViewActivity` on the order sheet. It is returned so
     * callers can read its `post` extra.
     */
    private static Intent checkout(Activity page) {
        Intent web = Pdp.started(page);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/order/orderSheetDlvStep.do"));
        return web;
    }

    @Test
    public void subOptionsGoToTheCartWithinStock() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("1009", "Kemeja Flanel");
        Dialog buy = buyDialog(page);
        choose(buy, 0, 2);
        choose(buy, 1, 1);
        choose(buy, 2, 1);
        // Six pieces are more than the five in stock for this combination, so buy must show the
        // stock alert and add nothing.
        quantity(buy, 0, 6);
        click(buy.findViewById(R.id.tvBuyNow));
        assertEquals("Ada stok kuantitas 5 . Silahkan masukan kuantitas pembelian di bawah kuantitas stok", Pdp.alert());
        Pdp.closeAlert();

        quantity(buy, 0, 2);
        click(buy.findViewById(R.id.tvBuyNow));
        assertEquals("Produk telah ditambahkan ke dalam Cart Anda.", Pdp.alert());
        // Two pieces went to the cart, and the server's cart status for this session must report
        // them.
        assertEquals("{\"count\":2}", Pdp.server("/api/main/cart/status.do"));
    }

    @Test
    public void buyingAsAGuestLogsInThenOpensTheCheckoutPage() {
        ProductDetailPageActivity page = Pdp.open("5001", "Smartphone");
        Dialog buy = buyDialog(page);
        choose(buy, 0, 1);
        quantity(buy, 0, 1);
        click(buy.findViewById(R.id.tvBuyNow));
        // A guest is sent to `LoginActivity` instead of checkout.
        assertEquals(LoginActivity.class.getName(), Pdp.started(page).getComponent().getClassName());

        Login.as("budi@example.com", "rahasia123");
        // Resuming the product page after login is what continues the purchase to checkout.
        Pdp.backToProductPage();
        String post = checkout(page).getStringExtra("post");
        // The post itself is the assertion message, so a failure prints the whole body.
        assertTrue(post, post.contains("prdNo=5001") && post.contains("optionStock=1") && post.contains("dlvEtprsCd=01"));
    }

    @Test
    public void combinedDeliveryWithOnlyTheProductBuysItDirectly() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("5004", "Powerbank");
        Dialog combine = combinedDelivery(page);
        ViewGroup list = combine.findViewById(R.id.productCartView);
        waitFor(() -> list.getChildCount() == 1, "the product in the parcel");
        // The cart status is read before buying so the test can show afterwards that a direct buy
        // left the cart unchanged.
        String cart = Pdp.server("/api/main/cart/status.do");
        click(combine.findViewById(R.id.tvBuyNow));
        String post = checkout(page).getStringExtra("post");
        assertTrue(post, post.contains("incommingCode=01"));
        assertEquals(cart, Pdp.server("/api/main/cart/status.do"));
    }

    @Test
    public void combinedDeliveryAddsAnotherProductOfTheSellerToTheCheckout() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("5004", "Powerbank");
        Dialog combine = combinedDelivery(page);
        // A one-element array lets the waiting lambda store the view it finds, since a lambda
        // cannot assign a local variable.
        View[] earphone = new View[1];
        // The seller's other product 5005 loads into the add row later, so the test polls for its
        // card.
        waitFor(() -> (earphone[0] = combine.findViewById(R.id.productAddHorizontallScrollView).findViewWithTag(card("5005"))) != null, "a product to add");
        click(earphone[0].findViewById(R.id.llAdd));
        ViewGroup list = combine.findViewById(R.id.productCartView);
        waitFor(() -> list.getChildCount() == 2, "two products in the parcel");
        click(combine.findViewById(R.id.tvBuyNow));
        String post = checkout(page).getStringExtra("post");
        // With a second product added, the post must carry `incommingCode=08` and a `bcktNo` field
        // instead of the direct-buy code `01`.
        assertTrue(post, post.contains("incommingCode=08") && post.contains("bcktNo="));
    }

    @Test
    public void sameDayDeliveryNeedsTheGojekTermsBeforeCheckout() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("5001", "Smartphone");
        Dialog buy = buyDialog(page);
        click(buy.findViewById(R.id.llDelivery));
        RecyclerView methods = Pdp.dialog().findViewById(R.id.recyclerView);
        // Row 2 of the delivery-method list is the same-day method; the label check that follows
        // confirms it.
        Pdp.tapRow(methods, 2);
        assertEquals("Antar Hari Ini", ((TextView) buy.findViewById(R.id.tvDelivery)).getText().toString());
        choose(buy, 0, 1);
        quantity(buy, 0, 1);
        click(buy.findViewById(R.id.tvBuyNow));

        // With same-day delivery, buy starts the terms screen instead of checkout.
        Intent terms = Pdp.started(page);
        assertEquals(GojekAgreementActivity.class.getName(), terms.getComponent().getClassName());
        GojekAgreementActivity agreement = Pdp.start(GojekAgreementActivity.class, terms);
        click(agreement.findViewById(R.id.tvOk));
        // Pressing OK before ticking the box shows this alert and leaves the screen open.
        assertEquals("Anda belum klik setuju dengan Syarat & Ketentuan Antar Hari Ini di quasalix.", Pdp.alert());
        Pdp.closeAlert();
        ((CheckBox) agreement.findViewById(R.id.checkBox)).setChecked(true);
        click(agreement.findViewById(R.id.tvOk));
        assertTrue(agreement.isFinishing());
        assertEquals(ProductDetailPageActivity.GOJEK_AGREEMENT_RESULT_CODE, shadowOf(agreement).getResultCode());

        // The terms screen's result is handed back to the page by hand. Only then does the page
        // open checkout with `dlvEtprsCd=03`.
        shadowOf(page).receiveResult(terms, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        assertTrue(checkout(page).getStringExtra("post").contains("dlvEtprsCd=03"));
    }
}
