/*
 * Opens the review screens the way the web order list does. fromOrderPage loads that page in a
 * WebViewActivity, takes the JS interface registered as jsi and calls doAction with a key and a
 * JSON order line. It then starts whatever activity that call launched. photo, type and send fill
 * in and submit the opened screen, and send returns the alert text after accepting it. setUp
 * resets app state, logs in and grants camera and storage permissions, so the photo step reaches
 * the camera without a permission prompt.
 */
package id.co.quasalix.review;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.text;
import static id.co.quasalix.myelevenia.manageaccount.ManageAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.MyPage;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.myelevenia.token.reward.TokenRewardActivity;
import id.co.quasalix.review.orderreview.OrderReviewActivity;
import id.co.quasalix.review.productconfirmation.ProductConfirmationActivity;
import id.co.quasalix.review.productconfirmation.ProductConfirmationSuccessActivity;
import id.co.quasalix.review.productreview.ProductReviewActivity;
import id.co.quasalix.webview.JSInterface;
import id.co.quasalix.webview.WebViewActivity;

/** R1-R3: the review screens as the web order pages open them through the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * The same long text is written, read back and extended in the edit test.
     */
    static final String LONG = "Matrasnya tebal dan tidak licin, cocok untuk yoga di rumah setiap pagi.";

    @Before
    public void login() {
        AppState.fresh();
        Login.as(MyPage.EMAIL, MyPage.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The order page calls the bridge with that key and the order line; the screen it opens. */
    static <T extends Activity> T fromOrderPage(String key, String ordNo, int prdNo, Class<T> screen) {
        WebViewActivity page = MyPage.link("/myelevenia/myOrderList.do", WebViewActivity.class);
        // The bridge is the object the page's WebView registered under the name jsi.
        JSInterface bridge = (JSInterface) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("jsi");
        // ordPrdSeq is 2 for product 7002 and 1 otherwise; the title and image come from prdNo, so
        // 1001 gives Produk 1001 and /img/1001.png.
        bridge.doAction(key, "{\"prdNo\":\"" + prdNo + "\",\"ordNo\":\"" + ordNo + "\",\"ordPrdSeq\":\"" + (prdNo == 7002 ? 2 : 1)
                + "\",\"prdTitle\":\"Produk " + prdNo + "\",\"prdImg\":\"/img/" + prdNo + ".png\",\"addPrdYn\":\"N\"}");
        // Builds the screen from the intent the bridge call started.
        return MyPage.start(screen);
    }

    /** A photo from the camera in the first slot. */
    static void photo(OrderReviewActivity screen) {
        click(screen.findViewById(R.id.ivOrderReview1));
        // Tapping the first photo slot opens a chooser, and item 1 takes the camera; reset then
        // clears that chooser, so later alert lookups find a new dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.reset();
        Intent camera = MyPage.next();
        // The camera intent is answered with a 40 by 30 bitmap in the data extra.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Sends the form and returns the alert it answers with. */
    static String send(OrderReviewActivity screen) {
        // Also used with ProductReviewActivity and ProductConfirmationActivity, which are
        // therefore OrderReviewActivity types as well.
        click(screen.findViewById(R.id.tvOrderReviewConfirmation));
        String message = MyPage.alert();
        MyPage.ok();
        return message;
    }

    @Test
    public void orderIsReviewedWithRatingsAndAPhoto() {
        OrderReviewActivity review = fromOrderPage("ulasanPembelian", "20240401-0001", 1001, OrderReviewActivity.class);
        assertEquals("Produk 1001", text(review, R.id.tvProductReviewName));
        type(review, R.id.etOrderReviewComment, "");
        // An empty order comment is refused before any rating or photo is given.
        assertEquals(review.getString(R.string.order_review_empty_comment), send(review));
        // Picks the good face rating before the order comment, a photo and the product comment are
        // added.
        click(review.findViewById(R.id.tvOrderReviewProductFaceGood));
        type(review, R.id.etOrderReviewComment, "Barang sesuai pesanan.");
        photo(review);
        type(review, R.id.etProductReviewComment, LONG);
        assertEquals("Ulasan produk berhasil dikirim.", send(review));
        // A successful send finishes the screen.
        assertTrue(review.isFinishing());
    }

    @Test
    public void photoReviewIsWrittenThenEdited() {
        ProductReviewActivity write = fromOrderPage("ulasanProduk", "20240401-0001", 7002, ProductReviewActivity.class);
        type(write, R.id.etProductReviewComment, LONG);
        // For product 7002 the text alone is refused with the empty-photo message until a photo is
        // added.
        assertEquals(write.getString(R.string.product_confirmation_empty_photo), send(write));
        photo(write);
        assertEquals("Ulasan produk berhasil dikirim.", send(write));

        // The edit key reopens the same order line.
        ProductReviewActivity edit = fromOrderPage("ubahUlasanProduk", "20240401-0001", 7002, ProductReviewActivity.class);
        EditText comment = edit.findViewById(R.id.etProductReviewComment);
        // The wait covers both the stored text and the photo, whose slot gets a tag once it is
        // loaded.
        waitFor(() -> LONG.equals(comment.getText().toString()) && edit.findViewById(R.id.ivOrderReview1).getTag() != null, "the review's text and photo");
        comment.setText(LONG + " Sudah dipakai sebulan.");
        assertEquals("Ulasan produk berhasil diubah.", send(edit));
    }

    @Test
    public void receiptIsConfirmedAndTokensOffered() {
        ProductConfirmationActivity confirm = fromOrderPage("penerimaanProduk", "20240518-0002", 5001, ProductConfirmationActivity.class);
        type(confirm, R.id.etOrderReviewComment, "Sudah diterima, terima kasih.");
        click(confirm.findViewById(R.id.tvOrderReviewConfirmation));
        // Confirming starts the success page and shows no alert, so the wait is on the next
        // started activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "the success page");
        ProductConfirmationSuccessActivity success = MyPage.start(ProductConfirmationSuccessActivity.class);
        assertEquals("Terima kasih, penerimaan produk sudah dikonfirmasi.", text(success, R.id.tvMessage));
        // The note offers the token reward, and its voucher link opens the token reward screen.
        assertTrue(text(success, R.id.tvNote).contains("10 Token"));
        click(success.findViewById(R.id.tvVoucher));
        assertEquals(TokenRewardActivity.class.getName(), MyPage.next().getComponent().getClassName());
    }

    @Test
    public void confirmationNeedsAReceivedProductAndAComment() {
        ProductConfirmationActivity confirm = fromOrderPage("penerimaanProduk", "20240602-0003", 2002, ProductConfirmationActivity.class);
        type(confirm, R.id.etOrderReviewComment, "Oke");
        // A three-letter comment is below the minimum length.
        assertEquals(confirm.getString(R.string.product_confirmation_min_comment), send(confirm));
        type(confirm, R.id.etOrderReviewComment, "Sudah diterima.");
        // A long enough comment is then refused because this order's product is not yet received.
        assertEquals("Produk belum diterima.", send(confirm));
    }
}
