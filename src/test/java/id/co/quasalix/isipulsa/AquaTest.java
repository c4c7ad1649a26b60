/*
 * Walks the gallon water product from its tab to checkout. setUp chooses refill, raises the
 * quantity to two, and opens AquaMapsActivity with the intent that buy-now starts. deliverTo taps
 * a point on the map, types a phone number and checks out, and each test then reads the result
 * through Pulsa.
 */
package id.co.quasalix.isipulsa;

import static id.co.quasalix.isipulsa.Pulsa.click;
import static id.co.quasalix.isipulsa.Pulsa.text;
import static id.co.quasalix.isipulsa.Pulsa.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.maps.aqua.AquaMapsActivity;
import id.co.quasalix.testsupport.Login;

/** Z8 gallon water: refill or new gallon, quantity, the delivery point on the map, the depot that serves it, checkout. */
@RunWith(RobolectricTestRunner.class)
public class AquaTest {

    private AquaMapsActivity map;

    @Before
    public void setUp() {
        Pulsa.start();
        Login.as("budi@example.com", "rahasia123");
        View page = Pulsa.open(2).fragment.getCurrentFragment().getView();
        click(page.findViewById(R.id.aquaOptionRefillView));
        // One refill costs Rp 19.000. After one tap on plus the price doubles to Rp 38.000, which
        // is how the wait confirms a quantity of two.
        waitFor(() -> "Rp 19.000".equals(text(page, R.id.tvPrice)), "the refill price");
        click(page.findViewById(R.id.viewIncrement).findViewById(R.id.tvPlus));
        waitFor(() -> "Rp 38.000".equals(text(page, R.id.tvPrice)), "the price of two gallons");

        click(page.findViewById(R.id.tvBuyNow));
        Intent intent = Pulsa.started();
        // The quantity chosen on the page reaches the map screen in the qty extra.
        assertEquals(2, intent.getIntExtra("qty", 0));
        map = Robolectric.buildActivity(AquaMapsActivity.class, intent).setup().get();
    }

    /** Taps the map at a fraction of its width and height, then types the receiver's phone. */
    private void deliverTo(float x, float y) {
        View mapView = map.findViewById(R.id.mapView);
        long now = SystemClock.uptimeMillis();
        // Fractions of the view size give pixel positions: 0.5 is the centre and 0.99 is near the
        // bottom-right corner. A view of zero size would put every tap at 0, 0.
        float px = mapView.getWidth() * x, py = mapView.getHeight() * y;
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        // An up at the same point 50 ms after the down makes a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        ((EditText) map.findViewById(R.id.etPhoneNumber)).setText("081234567890");
        // Checkout is clicked only after the terms block has appeared.
        waitFor(() -> map.findViewById(R.id.llTermCondition).getVisibility() == View.VISIBLE, "the order button");
        click(map.findViewById(R.id.tvCheckout));
    }

    @Test
    public void gallonsAreOrderedFromTheDepotThatServesThePoint() {
        deliverTo(0.5f, 0.5f);
        String form = Pulsa.checkout();
        assertTrue(form, form.contains("ahsId=AHS-JKB-02") && form.contains("optionStock=2")
                && form.contains("prdNo=9901") && form.contains("aquaPhoneNo=081234567890"));
    }

    @Test
    public void pointOutOfEveryDepotsReachIsRefused() {
        deliverTo(0.99f, 0.99f);
        assertEquals("Maaf, lokasi Anda di luar jangkauan depot Aqua.", Pulsa.alert());
    }
}
