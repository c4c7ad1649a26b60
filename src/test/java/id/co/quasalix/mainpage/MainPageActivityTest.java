package id.co.quasalix.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import id.co.quasalix.R;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.StartScreen;

/** The launcher: walkthrough and intro banner on first start, the tabs of the server's menu and the home it fills. */
@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    private MainPageActivity activity;

    @Before
    public void launch() {
        Backend.url();
        StartScreen.install();
        activity = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private List<String> texts(int id) {
        return StartScreen.texts(activity.findViewById(id));
    }

    @Test
    public void launchShowsWalkthroughIntroBannerAndTheServersTabs() {
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        assertTrue(walkthrough != null && walkthrough.isShowing());
        assertTrue(StartScreen.waitFor(() -> texts(R.id.tabView).contains("Kategori"), 20000));
        assertEquals(List.of("Home", "Top100", "Kategori", "Deals", "Promo"), texts(R.id.tabView));
        assertTrue(StartScreen.waitFor(() -> activity.findViewById(R.id.flIntroBanner).isShown(), 10000));

        ViewGroup tabs = activity.findViewById(R.id.root);
        tabs.getChildAt(1).performClick();
        assertEquals(MainTabType.TOP_100.getValue(), activity.viewPager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void homeTabShowsTheServersSections() {
        View home = activity.adapter.getItem(0).getView();
        assertTrue(StartScreen.waitFor(() -> StartScreen.texts(home).contains("Gadget Pilihan"), 20000));
        List<String> texts = StartScreen.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("Layanan Spesial", "Daily Deals", "Fashion Terlaris", "Smartphone Sinyal S9 6/128 GB")));
    }
}
