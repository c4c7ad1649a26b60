/*
 * Robolectric tests of the launcher page, each starting from the fresh state that Shell.start
 * sets. Most build the page with launch, which waits until the server's menu has added more than
 * one tab. One test arrives through a top-100 link instead, and another logs a member in first.
 * Tests drive views by id, or by visible text through tap, which climbs to the nearest clickable
 * ancestor. They then check what is on screen after layout, or the class and extras of the next
 * intent the page started. The back-button test relies on confirm, which presses back and waits
 * for the exit dialog's promo area.
 */
package id.co.quasalix.shell;

import static id.co.quasalix.shell.Shell.await;
import static id.co.quasalix.shell.Shell.follow;
import static id.co.quasalix.shell.Shell.launch;
import static id.co.quasalix.shell.Shell.layout;
import static id.co.quasalix.shell.Shell.next;
import static id.co.quasalix.shell.Shell.shows;
import static id.co.quasalix.shell.Shell.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import id.co.quasalix.R;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.testsupport.StartScreen;
import id.co.quasalix.zendesk.ZendeskChatActivity;

/** The launcher's tabs, its top bar, drawer, floating menu and chat panel, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Before
    public void setUp() {
        Shell.start();
    }

    @Test
    public void top100LinkShowsTheCategorysBestSellers() {
        // follow checks that this link routes to MainPageActivity itself, so the page opens on the
        // top-100 list.
        MainPageActivity activity = follow("https://m.quasalix.co.id/top100/fashion", MainPageActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        // layout runs inside the wait because the list binds new rows as the data arrives; a
        // single pass could only see rows from before the load.
        await(() -> {
            layout(activity);
            return shows(list, "Kemeja Batik Pria Lengan Panjang Motif Parang");
        });
        // fashion's best seller first, no beauty product
        assertTrue(!shows(list, "Sabun Cuci Muka Lidah Buaya 100 ml"));
    }

    @Test
    public void webTabShowsTheMenusPage() {
        MainPageActivity activity = launch();
        // tap finds a TextView with exactly this text under the tab bar and clicks it, or the
        // first ancestor whose performClick returns true.
        tap(activity.tabView, "Blog");
        // Adapter item 5 is the fragment behind the Blog tab in the seed menu.
        WebView page = activity.adapter.getItem(5).getView().findViewById(R.id.webView);
        // The page loads after the tap, so the last loaded URL is polled until it equals the
        // backend's blog address.
        await(() -> (Backend.url() + "/blog").equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void topBarSearchSuggestsWordsThenListsTheirProducts() {
        MainPageActivity activity = launch();
        // the home's own fields have taken and left the focus
        StartScreen.settle(activity.getWindow().getDecorView(), 30000);
        EditText search = activity.findViewById(R.id.etSearch);
        // Focus is requested so that the editor action goes to a focused search field.
        search.requestFocus();
        // a blank search goes nowhere
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peekNextStartedActivity reads without removing, so next later still returns the product
        // list intent and not a stale one.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        search.setText("bat");
        // The suggestion is looked for in the whole body view, not inside the search field.
        await(() -> shows(activity.getBodyView(), "batik"));
        tap(activity.getBodyView(), "batik");
        Intent list = next(activity);
        assertEquals(ProductListKeywordActivity.class.getName(), list.getComponent().getClassName());
        // The chosen suggestion reaches the product list as its keyword extra.
        assertEquals("batik", list.getStringExtra("keyword"));
    }

    @Test
    public void chatPanelOpensTheChatOrSaysWhatsAppIsMissing() {
        MainPageActivity activity = launch();
        activity.findViewById(R.id.ivLiveChat).performClick();
        // The panel opens after the click, so its chat entry is tapped only once vChat is shown.
        await(() -> activity.findViewById(R.id.vChat).isShown());
        activity.findViewById(R.id.tvZenDesk).performClick();
        assertEquals(ZendeskChatActivity.class.getName(), next(activity).getComponent().getClassName());

        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a device without the chat app, so the page shows its message dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ivLiveChat).performClick();
        activity.findViewById(R.id.tvWhatsApp).performClick();
        // The message is read from the latest dialog's standard message view.
        assertEquals("Aplikasi WhatsApp tidak ditemukan", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void drawerShowsTheServersCategoriesAndTheMembersLinks() {
        // Logging in first makes the drawer show the member's name and wish-list count.
        Login.as("budi@example.com", "rahasia123");
        MainPageActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.flBurgerMenu).performClick();
        // the drawer slides in as frames are drawn
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888));
        await(() -> {
            layout(activity);
            activity.getWindow().getDecorView().draw(frame);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        View menu = activity.findViewById(R.id.leftNavigationContentView);
        await(() -> shows(menu, "Budi Santoso"));
        // the wish list's three products
        assertTrue(shows(menu.findViewById(R.id.tvWishList), "3"));
        // The category entry is found by its string resource, so the test matches whatever
        // language the app's strings use.
        tap(menu, activity.getString(R.string.main_title_category));
        await(() -> shows(menu, "Kecantikan"));
        // Tapping the category expands its subcategories; the next tap, on one of them, starts the
        // category product list.
        tap(menu, "Kecantikan");
        tap(menu, "Makeup");
        assertEquals(ProductListCategoryActivity.class.getName(), next(activity).getComponent().getClassName());
        tap(menu, activity.getString(R.string.action_settings));
        assertEquals(SettingActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void floatingMenuOpensTheInbox() {
        MainPageActivity activity = launch();
        // The inbox button should start the notification screen directly.
        activity.findViewById(R.id.fabButtonInbox).performClick();
        assertEquals(NotificationActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void backClosesTheIntroBannerThenAsksBeforeLeavingWithABanner() {
        MainPageActivity activity = launch();
        // On a fresh install the intro banner appears after launch, so it is awaited before back
        // is pressed.
        await(() -> activity.findViewById(R.id.flIntroBanner).isShown());
        // The first back only closes the banner and shows no dialog.
        activity.onBackPressed();
        assertFalse(activity.findViewById(R.id.flIntroBanner).isShown());
        // The negative button keeps the page open; confirm shows a new dialog through another back
        // press each time.
        confirm(activity).findViewById(R.id.tvNegativeButton).performClick();
        assertFalse(activity.isFinishing());
        confirm(activity).findViewById(R.id.tvPositiveButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Presses back and returns the dialog that appears, after waiting until its promo area is
     * shown; it must not be called while the intro banner is up, since that back press would only
     * close the banner.
     */
    private static Dialog confirm(MainPageActivity activity) {
        activity.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        await(() -> confirm.findViewById(R.id.llPromo).isShown());
        return confirm;
    }
}
