/*
 * Callback taking the selected text, a tag (an index or a code) and the dialog.
 */
package id.co.quasalix.view.dialog;

import android.app.Dialog;

public interface CommonDialogInterface {
    void onSelectedItem(final String text, final Object tag, final Dialog dialog);
}
