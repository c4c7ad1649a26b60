/*
 * Full-screen, titleless, cancelable dialog that shows a title and loads a web page. It is built
 * on the first show call; the title, the close action and URL loading run in the show listener, so
 * the page loads again each time the dialog is shown.
 */
package id.co.quasalix.pdp.benefit;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import id.co.quasalix.R;

public class TncDialog {

    private Context context;
    private String url;
    private String title;
    private Dialog dialog;

    public TncDialog(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        // Repeated show calls while the dialog is visible do nothing.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.Theme_FullDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tnc);
        dialog.setCancelable(true);
        // Views are bound after show because the content view is attached by then.
        dialog.setOnShowListener( di-> {
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                tvTitle.setText(title);
                // Close cancels rather than dismisses, so a cancel listener would also run.
                dialog.findViewById(R.id.flClose).setOnClickListener((view)->{
                    dialog.cancel();
                });
                WebView webView = dialog.findViewById(R.id.webView);
                webView.loadUrl(url);
            });
    }
}
