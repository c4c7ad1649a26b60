/*
 * Turns custom-scheme URLs from a WebView into native actions. execute posts the work onto the
 * WebView's queue, where _execute either starts the image-picking flow or opens the DealsActivity
 * tab whose URL prefix matches. The image flow stores any callback parameter on a WebViewActivity,
 * lets the user pick a source in a dialog, then starts a gallery pick or camera capture with
 * startActivityForResult, so results arrive at the activity rather than here.
 */
package id.co.quasalix.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class SchemeAction {

    /**
     * Prefix that routes a URL to the upload flow; it is checked before any deals match, so such a
     * URL never opens a deals tab.
     */
    public static final String FILE_CHOOSER_SCHEME = "quasalix://fo/select_file/image";

    /**
     * Request code given to requestPermissions; the permission result reaches the activity under
     * this code.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 135;

    private WebView webView;
    private MainActivity activity;


    public SchemeAction(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void execute(final String url) {
        // Posting puts the dialog and activity launches on the UI thread, after anything already
        // queued there.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof WebViewActivity) {
                    ((WebViewActivity) activity).QuasalixWebView_onProgressChanged(100);
                }
                // Trimming stops surrounding whitespace from defeating the prefix checks in
                // _execute.
                _execute(url.trim());
            }
        });
    }

    private void _execute(final String url) {
        if (url.startsWith(FILE_CHOOSER_SCHEME)) {
            uploadFile(url);
            return;
        }

        // open the matching deals tab
        Preload preload = AppData.getInstance(activity).getPreload();
        // Each deals link falls back to an empty string when the preload, its link object or the
        // field is missing, so these values are never null.
        String dealsDaily = preload != null && preload.link != null && preload.link.dealsDaily != null
                ? preload.link.dealsDaily
                : "";
        String dealsShocking = preload != null && preload.link != null && preload.link.dealsShocking != null
                ? preload.link.dealsShocking
                : "";
        String dealsBrand = preload != null && preload.link != null && preload.link.dealsBrand != null
                ? preload.link.dealsBrand
                : "";

        // Tabs are tried in order daily (0), shocking (1), brand (2), each matching its preload
        // link or its fixed constant; the first match wins and a URL matching none does nothing.
        if (CUtil.startsWithUrl(url, dealsDaily) ||
                CUtil.startsWithUrl(url, APIResManager.HARDCODE_WEBVIEW_DAILY_DEALS_TAB)) {
            DealsActivity.open(activity, 0);
        } else if (
                CUtil.startsWithUrl(url, APIResManager.HARDCODE_WEBVIEW_SHOCKING_DEALS_TAB) ||
                        CUtil.startsWithUrl(url, dealsShocking)) {
            DealsActivity.open(activity, 1);
        } else if (
                CUtil.startsWithUrl(url, APIResManager.HARDCODE_WEBVIEW_BRAND_DEALS_TAB) ||
                        CUtil.startsWithUrl(url, dealsBrand)) {
            DealsActivity.open(activity, 2);
        }
    }

    private void uploadFile(String url) {
        // get param callback
        if (url.startsWith("quasalix://fo/select_file/image/")) {
            if (activity instanceof WebViewActivity) {
                // quasalix://fo/select_file/image/{param}
                ((WebViewActivity)activity).setCallbackParam(url.substring(32));
            }
        }

        // openfile
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Pilih sumber");
        builder.setItems(new CharSequence[]
                        {"Galeri", "Kamera"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        dialog.dismiss();
                        // Index 0 is the first listed item and 1 the second; the dialog is
                        // dismissed before either launch.
                        switch (which) {
                            case 0: // Galeri
                                showGallery();
                                break;
                            case 1: // Kamera
                                showCamera();
                                break;
                        }
                    }
                });
        builder.show();
    }

    private void showGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        activity.startActivityForResult(intent, 46898);
    }

    private void showCamera() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(activity, "Silahkan untuk menghidupkan izin aplikasi untuk membuka kamera", Toast.LENGTH_SHORT).show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }

            // Both denied branches return here, so the capture only starts on a later call once
            // the permission has been granted.
            return; // stop flow here if permission not granted
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, 46897);
    }
}
