/*
 * Closes the given dialog for both the close and the back action by dismissing it. A null dialog
 * makes both do nothing.
 */
package id.co.quasalix.baseview.dialog;

import android.app.Dialog;

public class PresenterDialog {
    protected Dialog dialog;

    public PresenterDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void close() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    public void back() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
