/*
 * Drives MainPageActivity under Robolectric as a launcher start from a fresh app state, polling
 * the main looper through StartScreen.waitFor for up to 30 s while the server's answers arrive.
 * The tests cover the tab titles taken from the server's menu, the home sections and one row's
 * link, a link handed to the start, the walkthrough staying dismissed on later launches, the store
 * prompt for an old installed version, and the bundled preload used when the server cannot be
 * reached. The helpers texts and alert read the activity field, so launch or an explicit build
 * must run first.
 */
package id.co.quasalix.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.category.CategoryActivity;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.StartScreen;

/** The launcher: walkthrough and intro banner on first start, the tabs of the server's menu and the home it fills. */
@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    private MainPageActivity activity;

    @Before
    public void fresh() {
        // Runs before each test, so a walkthrough dismissed or a preload stored by one test does
        // not carry into the next.
        AppState.fresh();
        StartScreen.install();
    }

    private void launch() {
        // Each call replaces the activity field with a new instance while stored state persists
        // within the test, which is how the walkthrough tests observe a second start.
        activity = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private List<String> texts(int id) {
        return StartScreen.texts(activity.findViewById(id));
    }

    /** Waits for an alert with the given message and returns it. */
    private AlertDialog alert(int message) {
        String text = activity.getString(message);
        // The wait needs both an alert and this exact message, so an earlier alert with other text
        // does not end it; contentEquals compares the CharSequence from getMessage with the
        // string.
        assertTrue(StartScreen.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 30000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchShowsWalkthroughIntroBannerAndTheServersTabs() {
        launch();
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        assertTrue(walkthrough != null && walkthrough.isShowing());
        // The tab titles arrive with the server's menu, so the full list is compared only after
        // "Kategori" appears.
        assertTrue(StartScreen.waitFor(() -> texts(R.id.tabView).contains("Kategori"), 30000));
        assertEquals(List.of("Home", "Top100", "Kategori", "Deals", "Promo", "Blog"), texts(R.id.tabView));
        assertTrue(StartScreen.waitFor(() -> activity.findViewById(R.id.flIntroBanner).isShown(), 30000));

        ViewGroup tabs = activity.findViewById(R.id.root);
        tabs.getChildAt(1).performClick();
        assertEquals(MainTabType.TOP_100.getValue(), activity.viewPager.getCurrentItem());
        // Tab position 3 (Deals) selects page 2, so a tab's place in the bar is not always its
        // pager index.
        tabs.getChildAt(3).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void homeTabShowsTheServersSections() {
        launch();
        // The home page's view is filled asynchronously, so its texts are read only after the wait
        // below.
        View home = activity.adapter.getItem(0).getView();
        assertTrue(StartScreen.waitFor(() -> StartScreen.texts(home).contains("Gadget Pilihan"), 30000));
        List<String> texts = StartScreen.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("Layanan Spesial", "Daily Deals", "Fashion Terlaris", "Smartphone Sinyal S9 6/128 GB")));

        // the row's title leads to its category (/ctg-fashion-pria-1100), known on a fresh install
        ArrayList<View> title = new ArrayList<>();
        home.findViewsWithText(title, "Fashion Terlaris", View.FIND_VIEWS_WITH_TEXT);
        title.get(0).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListCategoryActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1100", list.getStringExtra("categoryId"));
    }

    @Test
    public void linkGivenToTheStartOpensOnceTheHomeIsLoaded() {
        // No launcher action here; the url extra alone asks the start to open the link.
        activity = Robolectric.buildActivity(MainPageActivity.class,
                new Intent().putExtra("url", "https://m.quasalix.co.id/category-list")).setup().get();
        assertTrue(StartScreen.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000));
        // The tabs are already present when the link's screen starts, which shows the link opened
        // only after the home had loaded.
        assertTrue(texts(R.id.tabView).contains("Kategori"));
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheWalkthroughHidesItFromTheNextStart() {
        launch();
        View walkthrough = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("walkdialog")).getView();
        walkthrough.findViewById(R.id.tvNext).performClick();
        // Next moves the walkthrough pager from page 0 to page 1 before Skip closes it.
        assertEquals(1, ((ViewPager) walkthrough.findViewById(R.id.viewPager)).getCurrentItem());
        walkthrough.findViewById(R.id.tvSkip).performClick();
        assertTrue(StartScreen.waitFor(() -> !walkthrough.isShown(), 30000));

        launch();
        // The walkthrough fragment is absent on this second launch because dismissing it was
        // stored.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("walkdialog"));
    }

    @Test
    public void backKeyOnTheWalkthroughHidesItFromTheNextStart() {
        launch();
        DialogFragment walkthrough = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("walkdialog");
        walkthrough.getDialog().onBackPressed();
        // The dialog may be cleared rather than merely hidden once it is dismissed, so both cases
        // end the wait.
        assertTrue(StartScreen.waitFor(() -> walkthrough.getDialog() == null || !walkthrough.getDialog().isShowing(), 30000));

        launch();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("walkdialog"));
    }

    @Test
    public void olderInstalledVersionIsSentToTheStore() {
        // Lowering the installed versionName makes this launch show the update alert, whose
        // positive button opens the store by a market URI.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.5";
        launch();
        alert(R.string.intro_update_msg).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=id.co.quasalix", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void startWithoutTheServerTakesTheBundledPreloadAndRetriesTheHome() throws IOException {
        String server = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        // A free port is taken and released at once, so nothing listens there and every call to
        // that domain is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            APIResManager.SECURE_API_QUASALIX_DOMAIN = "http://127.0.0.1:" + closed.getLocalPort();
        }
        AlertDialog offline;
        try {
            launch();
            offline = alert(R.string.network_disconnect);
            assertTrue(StartScreen.waitFor(() -> AppData.getInstance(activity).getPreload() != null, 30000));
            assertEquals("https://m.shop.example/blog", AppData.getInstance(activity).getPreload().link.blog);
        } finally {
            // The domain is a static field shared by all tests, so it is restored even when an
            // assertion fails.
            APIResManager.SECURE_API_QUASALIX_DOMAIN = server;
        }
        // Clicked only after the domain is restored, so this retry reaches the backend and the
        // home fills.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        View home = activity.adapter.getItem(0).getView();
        assertTrue(StartScreen.waitFor(() -> StartScreen.texts(home).contains("Gadget Pilihan"), 30000));
    }
}
