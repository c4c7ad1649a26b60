/*
 * Robolectric tests of the seller store screen, opened through the app's link router. They cover
 * the store's info and product tabs, filtering by store category, going back from an empty
 * category, following the store after logging in, and searching within the store. visit routes a
 * store link, builds the screen and waits for its calls. It keeps the controller, so a later
 * intent can be delivered to the same screen instance.
 */
package id.co.quasalix.search;

import static id.co.quasalix.search.SearchScreens.route;
import static id.co.quasalix.search.SearchScreens.settle;
import static id.co.quasalix.search.SearchScreens.tapRow;
import static id.co.quasalix.search.SearchScreens.texts;
import static id.co.quasalix.search.SearchScreens.titles;
import static id.co.quasalix.search.SearchScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import id.co.quasalix.R;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;

/** T1 visit a seller's store (info, products by category, follow), T2 search within it. */
@RunWith(RobolectricTestRunner.class)
public class SellerStoreTest {

    /**
     * Kept so the search test can hand a new intent to the running store screen instead of
     * building another one.
     */
    private ActivityController<SellerStoreActivity> controller;
    private SellerStoreActivity store;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppState.fresh();
        // Call counting starts before visit opens a screen, so settle waits for the store's loads.
        SearchScreens.countCalls();
    }

    /**
     * memNo may carry a query, as in "S03?lctgrNo=1000", because it is appended straight onto the
     * link path.
     */
    private void visit(String memNo) {
        Intent screen = route("https://m.quasalix.co.id/store/" + memNo);
        assertEquals(SellerStoreActivity.class.getName(), screen.getComponent().getClassName());
        controller = Robolectric.buildActivity(SellerStoreActivity.class, screen).setup();
        store = controller.get();
        list = store.findViewById(R.id.recyclerView);
        settle();
    }

    /**
     * Reads the text of a TextView on the store screen; the cast fails if the id names another
     * view type.
     */
    private String text(int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    @Test
    public void storeShowsItsInfoAndProductsByCategory() {
        visit("S03");
        assertEquals("Gadget Nusantara", text(R.id.tvSellerName));
        assertEquals("Power Seller", text(R.id.tvSellerGrade));
        // The official store mark is visible only for this seller.
        assertEquals(View.VISIBLE, store.findViewById(R.id.ivOfficialStore).getVisibility());
        assertTrue(titles(list).contains("Powerbank 10000 mAh Fast Charging"));

        store.findViewById(R.id.tvInfo).performClick();
        // The info tab makes the info panel visible, and the seller's address is shown in it.
        assertEquals(View.VISIBLE, store.findViewById(R.id.flInfo).getVisibility());
        assertEquals("Jl. Rungkut Industri No. 12, Surabaya", text(R.id.tvSellerAddress));

        store.findViewById(R.id.tvProduct).performClick();
        store.findViewById(R.id.llCategory).performClick();
        // The category picker counts as shown once the latest dialog exists.
        waitFor("the categories", () -> ShadowDialog.getLatestDialog() != null);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Kamera");
        settle();
        // Choosing "Kamera" reloads the product list to that store category's single product.
        assertEquals(Arrays.asList("Kamera Digital Mirrorless 24 MP"), titles(list));
    }

    @Test
    public void backLeavesAStoreCategoryWithoutProducts() {
        visit("S03?lctgrNo=1000");
        // The category in the link's query has no products in this store.
        assertEquals(0, ((ProductListAdapter) list.getAdapter()).getItemListCount());
        store.onBackPressed();
        // Back from that empty list finishes the screen instead of returning to another category.
        assertTrue(store.isFinishing());
    }

    @Test
    public void followingNeedsALoginThenAddsTheStore() throws Exception {
        visit("S02");
        View follow = store.findViewById(R.id.tvFavourite);
        follow.performClick();
        // Without a session, the follow tap only starts the login screen and leaves the follow
        // button unselected.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(follow.isSelected());

        // Login.as sets up a session without any screens, so the same button can be tapped again.
        Login.as("sari@example.com", "sari2024");
        follow.performClick();
        settle();
        assertTrue(follow.isSelected());
        // The server must agree that the store is followed, not just the button state.
        assertTrue(storeInfo("S02").contains("\"isFavorite\":true"));
    }

    /** The store info the server gives the app's session now. */
    private static String storeInfo(String memNo) throws Exception {
        String url = Backend.url() + "/api/v3/seller/store/info?storeId=" + memNo;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookies the app's CookieManager holds for this URL, so the server answers for
        // the app's logged-in session.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void storeSearchListsTheStoresMatchingProducts() {
        visit("S03");
        Toolbar bar = store.findViewById(R.id.searchToolbar);
        // The search field is an action view in the search toolbar's menu and must be expanded
        // before a query can be set.
        MenuItem item = bar.getMenu().findItem(R.id.action_filter_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("sinyal", true);

        // Submitting the query starts a store search intent that carries the keyword.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sinyal", search.getStringExtra("keyword"));
        // That intent is delivered to the same store screen, which then reloads its list for the
        // keyword.
        controller.newIntent(search);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Each listed title must contain the keyword, and the message names the title that does
        // not.
        for (String title : titles(list)) assertTrue(title, title.contains("Sinyal"));
    }
}
