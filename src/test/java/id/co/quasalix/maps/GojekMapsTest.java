package id.co.quasalix.maps;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.login.Ui;
import id.co.quasalix.maps.gojek.GojekMapsActivity;

/** O3: a Go-Send delivery location picked on the map, as the web page's openMap opens it; the coverage check. */
@RunWith(RobolectricTestRunner.class)
public class GojekMapsTest {

    private WebViewActivity page;

    @Before
    public void setUp() {
        Ui.start();
        page = Ui.web("/order/orderSheetDlvStep.do");
    }

    /** The map the order page's openMap opens for this buyer and seller. */
    private GojekMapsActivity open(double sellerLat, double sellerLng) {
        Ui.bridge(page).doAction("openMap", "{\"buyerLat\":-6.2,\"buyerLng\":106.8,\"sellerLat\":" + sellerLat + ",\"sellerLng\":" + sellerLng + "}");
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GojekMapsActivity.class, intent).setup().get();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void locationTappedOnTheMapGoesBackToThePage() {
        GojekMapsActivity activity = open(-6.21, 106.82);
        View map = activity.findViewById(R.id.mapView);
        tap(map, map.getWidth() / 2f + 100, map.getHeight() / 2f);

        activity.findViewById(R.id.tvSendLocation).performClick();
        waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(-6.2, result.getDoubleExtra("latitude", 0), 1e-9);
        assertNotEquals(106.8, result.getDoubleExtra("longitude", 0), 1e-6);
        assertTrue(result.getStringExtra("address").startsWith("-6.200000, 106.8"));
        shadowOf(page).receiveResult(activity.getIntent(), Activity.RESULT_OK, result);
        assertTrue(Ui.loaded(page).startsWith("javascript:saveGojekAddresApp(-6.2, 106.8"));
    }

    @Test
    public void locationOutOfGoSendReachIsRefused() {
        GojekMapsActivity activity = open(-7.25, 112.75);
        activity.findViewById(R.id.tvSendLocation).performClick();

        assertEquals("Jarak pengiriman Go-Send maksimal 40 km.", alert());
        assertTrue(!activity.isFinishing());
    }
}
