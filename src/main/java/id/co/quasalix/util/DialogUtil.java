/*
 * Shows confirm-style dialogs built from one custom layout, with a title, an optional message and
 * one or two text buttons. Both alert helpers pass an empty negative label to showConfirmDialog,
 * which hides the cancel button. showAlertDialog supplies a listener that only dismisses the
 * dialog on confirm. Button clicks are forwarded to the listener, and the listener must dismiss
 * the dialog itself.
 */
package id.co.quasalix.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.AlertConfirmDialogListener;

public class DialogUtil {

    public static void showAlertWithListenerDialog(Context context, String title, String message, AlertConfirmDialogListener dialogListener) {
        showConfirmDialog(context, title, message, "OK", "", dialogListener);
    }

    public static void showAlertDialog(Context context, String title, String message) {

        showConfirmDialog(context, title, message, "OK", "", new AlertConfirmDialogListener() {
            @Override
            public void onDialogConfirm(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDialogCancel(Dialog dialog) {

            }
        });
    }

    public static void showConfirmDialog(Context context, String title, String message, String yes, String no, final AlertConfirmDialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_content_confirm, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvSub = (TextView) view.findViewById(R.id.tvSub);
        // A null or empty message hides the subtitle view entirely instead of leaving a blank gap.
        tvSub.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        tvSub.setText(message);

        TextView tvPositive = (TextView) view.findViewById(R.id.tvConfirm);
        tvPositive.setText(yes);

        TextView tvNegative = (TextView) view.findViewById(R.id.tvCancel);
        tvNegative.setText(no);
        // A null or empty label hides the negative button, which leaves a single-button alert.
        tvNegative.setVisibility(no == null || no.length() == 0 ? View.GONE : View.VISIBLE);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Listeners are attached after show and capture the created dialog. Neither button
        // dismisses the dialog on its own, so a listener that never calls dismiss leaves it open,
        // and with a null listener the buttons do nothing.
        tvPositive.setOnClickListener(v -> {
                if (dialogListener != null && dialog != null){
                    dialogListener.onDialogConfirm(dialog);
                }
            }
        );
        tvNegative.setOnClickListener(v -> {
                if (dialogListener != null && dialog != null){
                    dialogListener.onDialogCancel(dialog);
                }
            }
        );


    }

}
