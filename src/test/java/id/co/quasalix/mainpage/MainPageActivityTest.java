package id.co.quasalix.mainpage;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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

/** The launcher: the walkthrough on first start, the tabs of the server's menu and the home it fills. */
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
    public void launchShowsWalkthroughAndTheServersTabs() {
        assertTrue(StartScreen.waitFor(() -> texts(R.id.tabView).contains("Kategori"), 20000));
        assertTrue(texts(R.id.tabView).containsAll(List.of("Home", "Top100", "Deals", "Promo")));
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        assertTrue(walkthrough != null && walkthrough.isShowing());
    }

    @Test
    public void homeTabShowsTheServersSections() {
        View home = activity.adapter.getItem(0).getView();
        assertTrue(StartScreen.waitFor(() -> StartScreen.texts(home).contains("Gadget Pilihan"), 20000));
        List<String> texts = StartScreen.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("Layanan Spesial", "Daily Deals", "Fashion Terlaris", "Smartphone Sinyal S9 6/128 GB")));
    }
}
