/*
 * Tests the home page's pulsa widget. setUp logs a member in, launches the main page as the
 * launcher does, and waits until the widget fragment and its current page both have views. One
 * test buys credit from the widget's own page and reads the checkout form. The other finds the tab
 * labelled with three dots and checks that it starts the full pulsa screen.
 */
package id.co.quasalix.isipulsa;

import static id.co.quasalix.isipulsa.Pulsa.click;
import static id.co.quasalix.isipulsa.Pulsa.loaded;
import static id.co.quasalix.isipulsa.Pulsa.pick;
import static id.co.quasalix.isipulsa.Pulsa.type;
import static id.co.quasalix.isipulsa.Pulsa.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.home.widget.PulseWidgetPagerFragment;
import id.co.quasalix.testsupport.Login;

/** Z9 quick-buy from the home page's pulsa widget, and its "more" tab that opens the full screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Set by setUp's wait loop once the widget is found; each test reaches the widget's current
     * page or its tabs through it.
     */
    private PulseWidgetPagerFragment widget;

    @Before
    public void setUp() {
        Pulsa.start();
        Login.as("budi@example.com", "rahasia123");
        MainPageActivity home = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Fragments attach later than setup returns, so the fragment list is scanned again on
        // every check. A matching fragment is kept only once its view exists, and the wait also
        // needs its current page's view.
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof PulseWidgetPagerFragment && f.getView() != null) widget = (PulseWidgetPagerFragment) f;
            }
            return widget != null && widget.getCurrentFragment() != null && widget.getCurrentFragment().getView() != null;
        }, "the pulsa widget");
    }

    /** The widget's tab with that label. */
    private View tab(String label) {
        ViewGroup tabs = widget.getView().findViewById(R.id.root);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Tabs are matched on their exact tvTabName text; a missing label fails the test with
            // an AssertionError rather than returning null.
            if (label.equals(((TextView) tabs.getChildAt(i).findViewById(R.id.tvTabName)).getText().toString())) return tabs.getChildAt(i);
        }
        throw new AssertionError("no tab " + label);
    }

    @Test
    public void creditIsBoughtFromTheWidget() {
        View page = widget.getCurrentFragment().getView();
        type(page, "081277778888");
        waitFor(() -> page.findViewById(R.id.ivOperator).getVisibility() == View.VISIBLE, "the operator");
        loaded(page.findViewById(R.id.ddNominal));
        pick(page.findViewById(R.id.ddNominal), "10.000");
        // The widget shows the price on the button itself: with the seed data, the 10.000 nominal
        // reads Bayar Rp 11.500.
        assertEquals("Bayar Rp 11.500", ((TextView) page.findViewById(R.id.tvBuyNow)).getText().toString());

        click(page.findViewById(R.id.tvBuyNow));
        String form = Pulsa.checkout();
        // As on the full screen, the digits after the four-digit prefix go in eCouponSms2, so
        // 081277778888 gives 77778888.
        assertTrue(form, form.contains("prdNo=9101") && form.contains("eCouponSms2=77778888"));
    }

    @Test
    public void moreTabOpensTheFullScreen() {
        click(tab("•••"));
        assertEquals(PulseActivity.class.getName(), Pulsa.started().getComponent().getClassName());
    }
}
