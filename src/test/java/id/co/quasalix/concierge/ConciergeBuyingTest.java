/*
 * Reaches the concierge form the way a link does. DeepLinkingActivity.routeUrl is given the
 * request page's URL, and the intent it starts is used to build ConciergeBuyingActivity. request
 * fills the URL and option fields, attaches a bitmap through onActivityResult and presses
 * register. Each test then compares the alert that follows.
 */
package id.co.quasalix.concierge;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/** O4: a concierge buying request from its link: product URL, description and a photo, posted as multipart. */
@RunWith(RobolectricTestRunner.class)
public class ConciergeBuyingTest {

    private ConciergeBuyingActivity activity;

    @Before
    public void setUp() {
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
        // Storage access is granted by default, so only cameraPhotoNeedsNoStorageAccess runs
        // without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DeepLinkingActivity.routeUrl(Robolectric.buildActivity(Activity.class).setup().get(), "https://m.quasalix.co.id/register/korConcSvcFrontAction/korConcSvcRegist.do", false);
        Intent intent = started();
        // Fails early if the link is routed to any other screen.
        assertEquals(ConciergeBuyingActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(ConciergeBuyingActivity.class, intent).setup().get();
    }

    private void request(String url) {
        ((EditText) activity.findViewById(R.id.etURL)).setText(url);
        ((EditText) activity.findViewById(R.id.etOption)).setText("Warna merah, ukuran M, 1 buah");
        activity.findViewById(R.id.flUploadOne).performClick();
        // Picks the first entry of the photo source dialog that the upload slot opens.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The photo comes back as a 40 by 30 bitmap in the data extra. It is passed straight to
        // onActivityResult with RESULT_OK, so no picker or file is involved.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        activity.onActivityResult(46898, Activity.RESULT_OK, photo);
        activity.findViewById(R.id.tvRegister).performClick();
    }

    @Test
    public void requestGetsANumber() {
        request("https://www.gmarket.co.kr/item?goodscode=123");
        assertTrue(alert().startsWith("Your request has been completed\nYour request number: KC"));
    }

    @Test
    public void cameraPhotoNeedsNoStorageAccess() {
        // The permission is revoked after setUp has opened the form, so only the photo step runs
        // without storage access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        request("https://www.gmarket.co.kr/item?goodscode=123");
        assertTrue(alert().startsWith("Your request has been completed\nYour request number: KC"));
    }

    @Test
    public void incompleteFormsDoNotUseUpTheDailyRequests() {
        // Three empty submissions are each refused for the missing URL. The full request after
        // them still gets a number, so the refusals are not counted against the daily limit.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.tvRegister).performClick();
            assertEquals("Silahkan masukkan Product URL.", alert());
        }
        request("https://www.gmarket.co.kr/item?goodscode=123");
        assertTrue(alert().startsWith("Your request has been completed\nYour request number: KC"));
    }

    @Test
    public void shopOutsideKoreaIsRefused() {
        // The form is the same as in the accepted requests except for the URL's host.
        request("https://www.example.com/item/1");
        assertEquals("URL harus dari toko online Korea yang didukung.", alert());
    }
}
