/*
 * Receives confirm-dialog button taps with the dialog, which ConfirmDialog leaves open.
 */
package id.co.quasalix.view.dialog;

import android.app.Dialog;

public interface ConfirmDialogInterface
{
	void onPositiveButton(Dialog dialog);
	void onNegativeButton(Dialog dialog);
}
