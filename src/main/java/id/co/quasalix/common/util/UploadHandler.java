package id.co.quasalix.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * File input of a web page: opens the system chooser for the accepted type and hands the picked
 * file, or null when the user cancels, back to the page.
 */
public class UploadHandler {

    /** Request code the activity passes back to onResult. */
    public static final int FILE_SELECTED = 46899;

    private final Activity activity;
    private ValueCallback<Uri> uploadMessage;

    public UploadHandler(Activity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (uploadMessage != null) return;
        uploadMessage = uploadMsg;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.length() == 0 ? "*/*" : acceptType);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), FILE_SELECTED);
        } catch (ActivityNotFoundException e) {
            onResult(Activity.RESULT_CANCELED, null);
        }
    }

    public void onResult(int resultCode, Intent intent) {
        if (uploadMessage == null) return;
        Uri result = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
    }
}
