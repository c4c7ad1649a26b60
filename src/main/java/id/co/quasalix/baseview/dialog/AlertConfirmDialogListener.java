/*
 * Callbacks for the confirm and cancel buttons, each given the dialog that holds the view.
 */
package id.co.quasalix.baseview.dialog;

import android.app.Dialog;

public interface AlertConfirmDialogListener {
    void onDialogCancel(Dialog dialog);
    void onDialogConfirm(Dialog dialog);
}
