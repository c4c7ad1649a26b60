/*
 * Robolectric tests of the in-app web screen, its script bridge, the QR scanner and link routing.
 * Links go through Shell.route, which builds the deep-link router for a VIEW intent and returns
 * the first intent it starts. open then checks that intent names WebViewActivity and builds it.
 * Bridge tests take the object registered under the name jsi and call doAction directly, as page
 * script would, then read the next intent the screen started. The scanner test hands decoded text
 * to the reader view instead of using a camera.
 */
package id.co.quasalix.shell;

import static id.co.quasalix.shell.Shell.await;
import static id.co.quasalix.shell.Shell.next;
import static id.co.quasalix.shell.Shell.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import id.co.quasalix.R;
import id.co.quasalix.brandlist.BrandListActivity;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.QRCodeReaderActivity;
import id.co.quasalix.mainpage.category.CategoryActivity;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.promo.PromoActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.ImageZoomActivity;
import id.co.quasalix.webview.JSInterface;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.zendesk.ZendeskChatActivity;

/** Web pages inside the app, their JS bridge, the cart page, the QR scanner, and links routed to screens. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        Shell.start();
    }

    /**
     * The assertion comes before building, so a link that routes elsewhere fails with a class name
     * rather than a cast.
     */
    private static WebViewActivity open(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * The shadow records the URL last passed to the web view's load call.
     */
    private static String loaded(WebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPageGetsTheMembersSessionAndItsBridgeReachesTheApp() {
        // The login comes first so that a session exists when the web screen opens.
        Login.as("budi@example.com", "rahasia123");
        String page = Backend.url() + "/myelevenia/myOrderList.do";
        WebViewActivity activity = open(route(page));
        assertEquals(page, loaded(activity));
        // Only the presence of a JSESSIONID entry in the cookie for this page is checked, not its
        // value.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("JSESSIONID="));

        // jsi is the name under which the page's script sees the bridge.
        JSInterface bridge = (JSInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("jsi");
        bridge.doAction("liveChat", "");
        assertEquals(ZendeskChatActivity.class.getName(), next(activity).getComponent().getClassName());
        bridge.doAction("close", "");
        // The close action finishes the screen, which shows once the looper has run.
        await(activity::isFinishing);
    }

    @Test
    public void cartOpensTheWebCart() {
        // The category screen is built without an intent; its cart menu item starts a screen that
        // open checks is the web screen loaded on the cart list.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_cart);
        assertEquals(Backend.url() + "/cart/cartList.do", loaded(open(next(activity))));
    }

    @Test
    public void imageFromAPageOpensZoomed() {
        WebViewActivity activity = open(route(Backend.url() + "/blog"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 30 PNG is encoded to Base64 and passed to showImage, the form an image
        // carried inline by a page takes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JSInterface bridge = (JSInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("jsi");
        bridge.doAction("showImage", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        Intent zoom = next(activity);
        ImageZoomActivity zoomed = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        // A visible image view on the zoom screen shows that it decoded the passed data.
        assertEquals(View.VISIBLE, zoomed.findViewById(R.id.imageView1).getVisibility());

        // an image by its http address is loaded from there
        bridge.doAction("showImage", Backend.url() + "/img/blog/1.png");
        ImageView byAddress = Robolectric.buildActivity(ImageZoomActivity.class, next(activity)).setup().get().findViewById(R.id.imageView1);
        // The download finishes later, so the wait lasts until the view holds a BitmapDrawable
        // with a bitmap.
        await(() -> byAddress.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) byAddress.getDrawable()).getBitmap() != null);
    }

    @Test
    public void imageByAnHttpsAddressThatCannotBeHadShowsAnError() {
        WebViewActivity activity = open(route(Backend.url() + "/blog"));
        JSInterface bridge = (JSInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("jsi");
        // the backend speaks no TLS, so the address is fetched and fails
        bridge.doAction("showImage", Backend.url().replace("http://", "https://") + "/img/blog/1.png");
        ImageZoomActivity zoomed = Robolectric.buildActivity(ImageZoomActivity.class, next(activity)).setup().get();
        // On the failed fetch the zoom screen finishes itself and shows an error toast, whose
        // opening words are compared.
        await(zoomed::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Telah terjadi kesalahan ketika membuka gambar"));
    }

    @Test
    public void linksOpenTheirScreens() {
        // Each route call builds its own router, so the plain https link, the app's own scheme and
        // the www host are checked independently.
        assertEquals(CategoryActivity.class.getName(), route("https://m.quasalix.co.id/category-list").getComponent().getClassName());
        assertEquals(PromoActivity.class.getName(), route("quasalix://m.quasalix.co.id/promo").getComponent().getClassName());
        assertEquals(BrandListActivity.class.getName(), route("https://www.quasalix.co.id/promo-daftar-brand").getComponent().getClassName());
        Intent mokado = route("https://m.quasalix.co.id/mokado-deal");
        assertEquals(DealsActivity.class.getName(), mokado.getComponent().getClassName());
        // The deal link carries page position 1; -1 as default makes a missing extra fail the
        // check.
        assertEquals(1, mokado.getIntExtra("position", -1));
        Intent top100 = route("https://m.quasalix.co.id/top100/fashion");
        assertEquals(MainPageActivity.class.getName(), top100.getComponent().getClassName());
        // another site's page opens as a web page
        assertEquals("https://example.org/a", route("https://example.org/a").getStringExtra("url"));
    }

    @Test
    public void orderReviewLinkAsksAGuestToLogInAndOpensAMembersOrders() {
        String review = "https://m.quasalix.co.id/myelevenia/formUpdateReview";
        // For a guest the router sends the review link to the login screen.
        assertEquals(LoginActivity.class.getName(), route(review).getComponent().getClassName());
        Login.as("budi@example.com", "rahasia123");
        Intent orders = route(review);
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        // After login the same link opens the web screen on the order list rather than on the
        // review form's address.
        assertEquals(Backend.url() + "/myelevenia/myOrderList.do", orders.getStringExtra("url"));
    }

    @Test
    public void scannedCodeOpensItsProductAndAForeignLinkIsRefused() {
        // the app has started (its preload turns the native product page on)
        Shell.launch();
        // the screen is laid out, then frames are held: the finder's indicator sweeps for as long as the camera runs
        ActivityController<QRCodeReaderActivity> controller = Robolectric.buildActivity(QRCodeReaderActivity.class).create().start().postCreate(null).visible();
        // Frames are held before resume, so the camera starts with its sweep animation unable to
        // keep the looper busy.
        ShadowChoreographer.setPaused(true);
        QRCodeReaderActivity activity = controller.resume().get();
        QRCodeReaderView camera = activity.findViewById(R.id.activity_qrcode_reader_view);
        View finder = activity.findViewById(R.id.activity_qrcode_reader_focus);
        int[] at = new int[2];
        finder.getLocationInWindow(at);
        // Both points lie 20 px inside the finder's top-left and bottom-right corners in window
        // coordinates; a finder at (40, 100) sized 200 by 200 gives (60, 120) and (220, 280).
        PointF[] corners = {new PointF(at[0] + 20, at[1] + 20), new PointF(at[0] + finder.getWidth() - 20, at[1] + finder.getHeight() - 20)};

        camera.deliverDecodedText("https://example.org/phishing", corners);
        // A link to another host is answered with a toast, not a screen.
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());

        // a product number and a store name, built on the app's own server address, open their screens
        camera.deliverDecodedText("1001", corners);
        Intent product = next(activity);
        assertEquals(ProductDetailPageActivity.class.getName(), product.getComponent().getClassName());
        // The product reaches its screen as a JSON string extra; only its productNumber field is
        // checked.
        assertTrue(product.getStringExtra("product").contains("\"productNumber\":\"1001\""));
        // The activity is paused and resumed, as when coming back from the product screen, before
        // the second scan.
        controller.pause().resume();
        camera.deliverDecodedText("S03", corners);
        Intent store = next(activity);
        assertEquals(SellerStoreActivity.class.getName(), store.getComponent().getClassName());
        // The scanned store code is passed on unchanged as the memNo extra.
        assertEquals("S03", store.getStringExtra("memNo"));
    }
}
