/*
 * Checks the member's wish list, recently viewed products and favourite sellers screen, each
 * opened through MyPage.link with a web path. list polls the ViewPager's current page until its
 * fragment view holds a recycler whose adapter reports the wanted count. delete runs the edit-mode
 * deletion flow on that list. server fetches a backend path with the web view's cookie, so a test
 * can confirm the member's state changed on the server and not only in the rows shown. Every test
 * starts from a fresh app state with a login.
 */
package id.co.quasalix.productuser;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.text;
import static id.co.quasalix.myelevenia.manageaccount.ManageAccountTest.row;
import static id.co.quasalix.myelevenia.manageaccount.ManageAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.myelevenia.MyPage;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;

/** U1-U3: the member's wish list, recently viewed products and favourite sellers, opened by their links. */
@RunWith(RobolectricTestRunner.class)
public class ProductUserTest {

    @Before
    public void login() {
        AppState.fresh();
        Login.as(MyPage.EMAIL, MyPage.PASSWORD);
    }

    /** The shown tab's list once it holds that many rows. */
    static RecyclerView list(ProductUserActivity screen, int rows) {
        // The fragment view stays null until the page is created, so the lookup is repeated inside
        // each poll of the wait.
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // A one-element array carries the found list out of the lambda, which cannot assign a
        // local.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The fragment is asked for at the pager's current item on every poll, so the tab
            // shown is the one checked.
            View page = ((androidx.fragment.app.Fragment) ((PagerAdapater) pager.getAdapter()).getItem(pager.getCurrentItem())).getView();
            list[0] = page == null ? null : page.findViewById(R.id.recyclerView);
            // Counts go by getItemListCount, and 0 is a valid target that an empty list reaches.
            return list[0] != null && ((MyRecyclerViewAdapter<?>) list[0].getAdapter()).getItemListCount() == rows;
        }, rows + " rows");
        return list[0];
    }

    /** Edit mode, the rows ticked, then the delete bar and its confirmation. */
    static void delete(ProductUserActivity screen, RecyclerView list, int... rows) {
        // Edit mode comes from the options menu item, and idle lets the screen switch before any
        // rows are ticked.
        shadowOf(screen).clickMenuItem(R.id.menuEdit);
        MyPage.idle();
        for (int r : rows) click(row(list, r));
        click(screen.findViewById(R.id.llDelete));
        // The delete bar raises a confirmation alert, which ok accepts.
        MyPage.alert();
        MyPage.ok();
    }

    /** What the server answers the logged-in member for that path (the member's state there). */
    public static String server(String path) {
        try {
            URLConnection c = new URL(Backend.url() + path).openConnection();
            // Sends the CookieManager cookie for the backend URL, so the answer is the logged-in
            // member's state.
            c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(Backend.url()));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Rethrown unchecked so that tests can call server inside waitFor lambdas.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void wishlistDeletesAndFilters() {
        ProductUserActivity screen = MyPage.link("/myelevenia/getAllInterestProductInfo", ProductUserActivity.class);
        RecyclerView list = list(screen, 3);
        // Deleting row 0 of three leaves two rows, and the wish list on the server no longer holds
        // that product.
        delete(screen, list, 0);
        list(screen, 2);
        assertFalse(server("/api/v4/app/fav/wishlist").contains("Sinyal S9"));

        click(screen.findViewById(R.id.llFilter));
        // The filter option at row 3 still keeps both rows, while the option at row 1 leaves none
        // and the empty view shows.
        click(row(MyPage.dialog().findViewById(R.id.recyclerView), 3));
        list(screen, 2);
        click(screen.findViewById(R.id.llFilter));
        click(row(MyPage.dialog().findViewById(R.id.recyclerView), 1));
        list(screen, 0);
        // llEmpty is looked up two parents above the list, in the page view that holds both.
        waitFor(() -> ((View) list.getParent().getParent()).findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE, "the empty list");
    }

    @Test
    public void filterComesBackOnlyWhenAFlingHasStopped() {
        ProductUserActivity screen = MyPage.link("/myelevenia/getAllInterestProductInfo", ProductUserActivity.class);
        RecyclerView list = list(screen, 3);
        View filter = screen.findViewById(R.id.llFilter);
        // Scrolled to the end first, so a downward drag moves the list back and it has room to
        // fling.
        list.scrollBy(0, list.computeVerticalScrollRange());
        // Pausing the choreographer holds back frame callbacks, so the fling is still running
        // after the looper idles for 300 ms.
        ShadowChoreographer.setPaused(true);

        // a quick drag down, and the finger lifted while the list still moves
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        // Five moves of 10 px at 10 ms apart, then a lift at 150: 50 px in 50 ms, fast enough to
        // leave a fling.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 100 + i * 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 150, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.getScrollState());
        // While the list is settling, the filter must stay hidden.
        assertEquals(View.GONE, filter.getVisibility());

        waitFor(() -> filter.getVisibility() == View.VISIBLE, "the filter");
        // The filter may return only once the scroll state has reached idle.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    @Test
    public void recentlyViewedProductsAreWishlistedAndDeleted() {
        ProductUserActivity screen = MyPage.link("/myelevenia/myRecentView", ProductUserActivity.class);
        RecyclerView list = list(screen, 3);
        // On this tab flDelete works as the wish heart: not selected at first, selected once the
        // server wish list holds the product.
        View heart = row(list, 1).findViewById(R.id.flDelete);
        assertFalse(heart.isSelected());
        click(heart);
        waitFor(() -> server("/api/v4/app/fav/wishlist").contains("Kemeja Batik"), "the product in the wish list");
        assertTrue(heart.isSelected());

        delete(screen, list, 2);
        list(screen, 2);
        // Deleting row 2 must also remove that view from the server's view history.
        waitFor(() -> !server("/api/v4/app/fav/views/interestViewHistList.do").contains("Panci Set"), "the view deleted");
    }

    @Test
    public void favouriteSellerOpensItsStoreAndIsDeleted() {
        ProductUserActivity screen = MyPage.link("/myelevenia/getMyFavoriteShopList", ProductUserActivity.class);
        RecyclerView list = list(screen, 2);
        assertEquals("Batik Sari Official", text(row(list, 0).findViewById(R.id.tvTitle)));
        click(row(list, 0));
        Intent store = MyPage.next();
        assertEquals(SellerStoreActivity.class.getName(), store.getComponent().getClassName());
        // The store is opened with the seller's number in the memNo extra.
        assertEquals("S01", store.getStringExtra("memNo"));

        delete(screen, list, 0);
        list(screen, 1);
        waitFor(() -> !server("/api/v4/app/fav/shop").contains("Batik Sari"), "the seller deleted");
    }

    @Test
    public void emptyWishlistCannotBeEdited() {
        // A second fresh state and a login as another member whose wish list is empty.
        AppState.fresh();
        Login.as("sari@example.com", "sari2024");
        ProductUserActivity screen = MyPage.link("/myelevenia/getAllInterestProductInfo", ProductUserActivity.class);
        list(screen, 0);
        // Edit on an empty list shows an alert instead of entering edit mode.
        shadowOf(screen).clickMenuItem(R.id.menuEdit);
        assertEquals("Belum ada produk di Wishlist Anda", MyPage.alert());
    }
}
