/*
 * Covers the product page itself. It checks the fields shown after loading, the links to the
 * description and the seller store, and a deep link opened while the app runs. It also checks the
 * wishlist heart and the seller follow button for guests and members, the page staying up when a
 * reviews call fails, image zoom, reporting, and pages that close at once. Most steps open the
 * page through `Pdp.open`, tap with `Pdp.click` (which also runs the looper), and poll with
 * `waitFor` for sections that load later. Server-side effects are confirmed with `Pdp.server`,
 * using the member's cookies.
 */
package id.co.quasalix.pdp;

import static id.co.quasalix.pdp.Pdp.click;
import static id.co.quasalix.pdp.Pdp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.preload.PreloadApi;
import id.co.quasalix.pdp.seller.SellerProductListHorizontalScrollView;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.ProductDetailWebViewActivity;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/** D1 view a product, its wishlist heart and the seller's follow button, D4 zoom, D8 report, D9 description. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailPageTest {

    /**
     * Resets the backend and clears cookies and stored app data around each test.
     */
    @Rule
    public final TestRule fresh = Pdp.fresh();

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void productPageShowsPriceSellerReviewsQuestionsAndRelatedItems() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        assertEquals("Kemeja Batik Pria Lengan Panjang Motif Parang", text(page, R.id.tvProductName));
        assertEquals("Rp 185.000", text(page, R.id.tvOriPrice));
        assertEquals("Rp 148.000", text(page, R.id.tvDiscountPrice));
        // The seller card loads after the detail, so it is polled for, while the review count is
        // already set by the time `open` returns.
        waitFor(() -> "Batik Sari Official".equals(text(page, R.id.tvSellerName)), "seller card");
        assertEquals("Ulasan (6)", text(page, R.id.tvReviewCount));
        // The Q&A count is read only once the review and Q&A summaries have filled `tvMore`.
        waitFor(() -> text(page, R.id.tvMore).length() > 0, "review and Q&A summaries");
        assertEquals("Tanya Jawab (2)", text(page, R.id.tvQACount));
        assertTrue(text(page, R.id.tvDescription).startsWith("Diskon 20%"));
        // Both product rows must fill, the related products and the seller's other products; each
        // is polled in turn.
        for (int row : new int[]{R.id.emarsyProductView, R.id.sellerRelatedProductView}) {
            SellerProductListHorizontalScrollView cards = page.findViewById(row).findViewById(R.id.productListHorizontalScrollView);
            waitFor(() -> cards.getCount() > 0, "related products and the seller's other products");
        }

        click(page.findViewById(R.id.tvDetailProduct));
        Intent description = Pdp.started(page);
        assertEquals(ProductDetailWebViewActivity.class.getName(), description.getComponent().getClassName());
        assertTrue(description.getStringExtra("url").endsWith("/product/getProductDescription.do?reqType=text&exp=full&prdNo=1001"));

        // "KUNJUNGI TOKO": the store's address on the app's server opens the store screen
        click(page.findViewById(R.id.tvSellerStore));
        // The store button starts a web page, and that page starts the store screen. Each screen
        // is built from the intent started by the one before it.
        WebViewActivity web = Pdp.start(WebViewActivity.class, Pdp.started(page));
        SellerStoreActivity store = Pdp.start(SellerStoreActivity.class, Pdp.started(web));
        waitFor(() -> "Batik Sari Official".equals(text(store, R.id.tvSellerName)), "the store");
    }

    @Test
    public void productLinkOpensTheProductPageWhileTheAppRuns() {
        Object[] loaded = new Object[1];
        // The preload is run first, and the listener records any outcome: the error message,
        // "cached" or "ok". The wait only needs one of them, not a success.
        new PreloadApi(RuntimeEnvironment.getApplication(), new ApiListener() {
            @Override public void apiListenerOnError(BaseApi api, String message) { loaded[0] = message; }
            @Override public void apiListenerOnCached(BaseApi api) { loaded[0] = "cached"; }
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) { loaded[0] = "ok"; }
        }).execute(true);
        waitFor(() -> loaded[0] != null, "preload");
        // Reports a running task whose base is `MainPageActivity`, so the deep-link entry sees the
        // app as already running.
        ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
        home.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainPageActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(home));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.quasalix.co.id/prd-kemeja-batik-parang-1001"));
        // Only `create()` is called. The product page is expected to be started during creation.
        DeepLinkingActivity entry = Robolectric.buildActivity(DeepLinkingActivity.class, link).create().get();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null, "the product page");
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(ProductDetailPageActivity.class.getName(), page.getComponent().getClassName());
        // The `product` extra is JSON whose `productNumber` is the 1001 at the end of the link's
        // path.
        assertTrue(page.getStringExtra("product").contains("\"productNumber\":\"1001\""));
    }

    @Test
    public void wishlistHeartAsksAGuestToLogInAndTogglesForAMember() {
        ProductDetailPageActivity guest = Pdp.open("1001", "Kemeja Batik");
        // A guest's tap on the heart starts login instead of changing the wishlist.
        click(guest.findViewById(R.id.ivLike));
        assertEquals(LoginActivity.class.getName(), Pdp.started(guest).getComponent().getClassName());

        Login.as("sari@example.com", "sari2024");
        ProductDetailPageActivity page = Pdp.open("2001", "Sabun Cuci Muka");
        View heart = page.findViewById(R.id.ivLike);
        click(heart);
        // The server's wishlist count for this member is polled until the add has reached it, and
        // only then is the heart's selected state checked.
        waitFor(() -> Pdp.server("/api/product/getProductDetail.do?prdNo=2001").contains("\"alreadySubmitWishListCount\":\"1\""), "wishlist add");
        waitFor(heart::isSelected, "heart on");
        Calls.settle();
        click(heart);
        waitFor(() -> !heart.isSelected(), "heart off");
        assertTrue(Pdp.server("/api/product/getProductDetail.do?prdNo=2001").contains("\"alreadySubmitWishListCount\":\"0\""));
    }

    @Test
    public void followingTheSellerAddsTheStoreToTheMembersFavourites() {
        Login.as("sari@example.com", "sari2024");
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        waitFor(() -> page.findViewById(R.id.sellerInfoView).getVisibility() == View.VISIBLE, "seller card");
        // Before the tap the label shows the `favorite` string. Right after the tap it shows
        // `follow`, while the server side is polled separately.
        assertEquals(page.getString(R.string.favorite), text(page, R.id.tvFavorite));
        click(page.findViewById(R.id.llFavorite));
        assertEquals(page.getString(R.string.follow), text(page, R.id.tvFavorite));
        waitFor(() -> Pdp.server("/api/v3/seller/store/info?storeId=S01").contains("\"isFavorite\":true"), "store followed");
    }

    @Test
    public void aGuestWhoTapsFollowFollowsTheSellerOnceLoggedIn() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        waitFor(() -> page.findViewById(R.id.sellerInfoView).getVisibility() == View.VISIBLE, "seller card");
        click(page.findViewById(R.id.llFavorite));
        assertEquals(LoginActivity.class.getName(), Pdp.started(page).getComponent().getClassName());
        Login.as("sari@example.com", "sari2024");
        // Coming back to the page after login completes the follow the guest tapped, which the
        // store info then reflects.
        Pdp.backToProductPage();
        waitFor(() -> Pdp.server("/api/v3/seller/store/info?storeId=S01").contains("\"isFavorite\":true"), "store followed");
    }

    @Test
    public void theProductStaysShownWhenItsReviewsCannotBeReached() throws IOException {
        Calls.count();
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        Calls.settle();
        String server = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        // Port 0 picks a free port, and the socket is closed when the block ends, so the domain
        // points at a port where nothing listens and requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            APIResManager.SECURE_API_QUASALIX_DOMAIN = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // The `finally` restores the shared static domain, so later calls and tests reach the
        // backend again.
        try {
            click(page.findViewById(R.id.priceInfoView).findViewById(R.id.llRating));
            Calls.settle();
        } finally {
            APIResManager.SECURE_API_QUASALIX_DOMAIN = server;
        }
        // The price section must still be visible after the failed request.
        assertEquals(View.VISIBLE, page.findViewById(R.id.priceInfoView).getVisibility());
    }

    @Test
    public void tappingAnImageZoomsIt() {
        ProductDetailPageActivity page = Pdp.open("5001", "Smartphone");
        ViewPager images = page.findViewById(R.id.imagePager).findViewById(R.id.promoPager);
        // The pager is measured and laid out at 1080×1080 on each poll until it has child views;
        // the first child is then tapped.
        waitFor(() -> {
            images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            images.layout(0, 0, 1080, 1080);
            return images.getChildCount() > 0;
        }, "the product images");
        click(images.getChildAt(0));
        ProductImageActivity zoom = Pdp.start(ProductImageActivity.class, Pdp.started(page));
        Pdp.idle();
        // The zoom screen shows one thumbnail per product image, and this product has two.
        assertEquals(2, ((android.view.ViewGroup) zoom.findViewById(R.id.layoutThumbnail)).getChildCount());
        assertEquals("Smartphone Sinyal S9 6/128 GB", text(zoom, R.id.tvTitle));
    }

    @Test
    public void reportingAProductNeedsAReasonAndCountsOncePerMember() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("1004", "Kaos Polos");
        // The same report is sent twice. The first is thanked, and the second must get the
        // already-reported message, so a member's report counts only once.
        for (String expected : new String[]{"Terima kasih atas laporan Anda", "Anda telah melaporkan produk ini sebelumnya"}) {
            click(page.findViewById(R.id.phoneOrderView).findViewById(R.id.tvReport));
            android.app.Dialog dialog = Pdp.dialog();
            click(dialog.findViewById(R.id.tvSubmit));
            // Submitting with no reason chosen shows `tvReasonError` and no alert.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvReasonError).getVisibility());
            RadioGroupView reasons = dialog.findViewById(R.id.radioGroupView);
            ((RadioButton) reasons.getChildAt(0)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.etReport)).setText("Foto tidak sesuai barang.");
            click(dialog.findViewById(R.id.tvSubmit));
            assertEquals(expected, Pdp.alert());
            Pdp.closeAlert();
        }
    }

    @Test
    public void soldOutAndAdultProductsLeaveThePage() {
        ProductDetailPageActivity soldOut = Pdp.open("2003", "Pelembab Wajah");
        // A sold-out product shows its alert when opened, and closing the alert finishes the page.
        assertEquals(soldOut.getString(R.string.product_is_sold_out), Pdp.alert());
        Pdp.closeAlert();
        assertTrue(soldOut.isFinishing());

        ProductDetailPageActivity adult = Pdp.open("7005", "Novel Dewasa");
        assertEquals("Produk ini khusus dewasa. Silakan login untuk melihat produk ini.", Pdp.alert());
        Pdp.closeAlert();
        assertTrue(adult.isFinishing());
        // For a guest, an adult product's page also starts login after closing.
        assertEquals(LoginActivity.class.getName(), Pdp.started(adult).getComponent().getClassName());
    }
}
