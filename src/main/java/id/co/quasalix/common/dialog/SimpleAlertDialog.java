/*
 * Shows Android alert dialogs through static overloads that differ only in which title, message,
 * buttons, list items and listeners they set, and in how the dialog may be cancelled. Only one
 * dialog is tracked at a time. Every show, showInverted, showNotUsekey and showList call first
 * runs closeDialog on the previously stored dialog, then asks isValidContext whether the context
 * may host a window. Only after that does it build, store and show a new dialog. The stored field
 * is static and shared without locking, so these calls belong on the main thread, as Android
 * dialog calls require.
 */
package id.co.quasalix.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.os.Build;
import android.view.KeyEvent;

import id.co.quasalix.R;

public class SimpleAlertDialog {
    /**
     * Holds the most recently created dialog so the next call can dismiss it. closeDialog does not
     * clear it, so after dismissal it still points at the old, no longer showing dialog until the
     * next successful show replaces it.
     */
    static private Dialog dialog;

    /**
     * Dismisses the tracked dialog only if it exists and is still showing, so calling this
     * repeatedly or before any dialog was shown does nothing.
     */
    public static void closeDialog() {
        // dismiss can throw IllegalArgumentException, for example when the window the dialog was
        // attached to is already gone. That case is logged and swallowed so callers never see it.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }

    public static void show(Context ctx, String title, String message) {
        closeDialog();
        // closeDialog runs before the context check, so with a destroyed or finishing Activity the
        // old dialog is still removed and nothing new is shown.
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, new OnClickListener() {
            // Inside the listener, dialog is the clicked DialogInterface parameter, which shadows
            // the static field; it dismisses exactly the dialog whose button was pressed.
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = alertDialog.create();
        // Touching outside the window cancels this dialog, which also makes it cancelable.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * The message-only variant has no title. A tap outside does not close it, but the back key
     * still can, because the dialog stays cancelable by default.
     */
    public static void show(Context ctx, String message, OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, listener);

        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void show(Context ctx, String title, String message,
                            OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, listener);

        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same as the titled listener variant, except the caller decides whether an outside touch
     * cancels.
     */
    public static void show(Context ctx, String title, String message,
                            OnClickListener listener, boolean isTouchOutside) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, listener);

        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        dialog.show();
    }

    /**
     * Adds a separate flag for general cancelability, which covers the back key as well as outside
     * touches.
     */
    public static void show(Context ctx, String title, String message,
                            OnClickListener listener, boolean isTouchOutside, boolean canCancellable) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, listener);

        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        // setCanceledOnTouchOutside(true) turns cancelable back on, so this call must come after
        // it. For example, isTouchOutside true with canCancellable false still leaves the dialog
        // uncancelable by back key or touch.
        dialog.setCancelable(canCancellable);
        dialog.show();
    }

    /**
     * Same as the String title and message variant, but both texts are resolved from string
     * resource ids by the builder.
     */
    public static void show(Context ctx, int titleID, int messageID) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setNegativeButton(R.string.ok, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void show(Context ctx, int titleID, int messageID, OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setNegativeButton(R.string.ok, listener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void show(Context ctx, int titleID, int messageID, OnClickListener listener,
                            boolean isTouchOutside) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setNegativeButton(R.string.ok, listener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        dialog.show();
    }

    /**
     * cancelListener runs when the dialog is cancelled by back key or outside touch. Pressing the
     * OK button dismisses the dialog without cancelling it, so only listener runs then.
     */
    public static void show(Context ctx, int titleID, int messageID, OnClickListener listener,
                            OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setNegativeButton(R.string.ok, listener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The OK button still works, but every key is swallowed, including back, so a tap outside or
     * the button are the only ways to close this dialog.
     */
    public static void showNotUsekey(Context ctx, int titleID, String message,
                                     OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.ok, listener);
        alertDialog.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume every key so the dialog cannot be closed with keys
                return true;
            }
        });
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Resource id variant of the String-message showNotUsekey above, with the same key handling.
     */
    public static void showNotUsekey(Context ctx, int titleId, int messageId,
                                     OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleId);
        alertDialog.setMessage(messageId);
        alertDialog.setNegativeButton(R.string.ok, listener);
        alertDialog.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume every key so the dialog cannot be closed with keys
                return true;
            }
        });
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * container and container2 are string resource ids for the positive and negative button
     * labels, paired with listener and listener2 in that order.
     */
    public static void show(Context ctx, int Titleid, String messgaeid, int container,
                            OnClickListener listener, int container2, OnClickListener listener2) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(Titleid);
        alertDialog.setMessage(messgaeid);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same two-button layout with String title and message.
     */
    public static void show(Context ctx, String Titleid, String messgaeid, int container,
                            OnClickListener listener, int container2, OnClickListener listener2) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        // A null or empty title is left unset, so the dialog shows no title area at all.
        if (Titleid != null && Titleid.length() > 0) {
            alertDialog.setTitle(Titleid);
        }
        alertDialog.setMessage(messgaeid);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * listener_key receives key events before the dialog's own handling. Returning true from it
     * keeps, for example, back from cancelling the dialog.
     */
    public static void show(Context ctx, int titleID, String messgaeid, int container,
                            OnClickListener listener, int container2, OnClickListener listener2,
                            OnKeyListener listener_key) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messgaeid);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        alertDialog.setOnKeyListener(listener_key);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The buttons are swapped compared with the other two-button overloads and no title is set.
     * The first label and listener go to the negative button, the second pair to the positive.
     */
    public static void showInverted(Context ctx, String messgaeid, int container,
                                    OnClickListener listener, int container2, OnClickListener listener2,
                                    boolean cancellable) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(messgaeid);
        alertDialog.setNegativeButton(container, listener);
        alertDialog.setPositiveButton(container2, listener2);
        // A single flag drives both the builder's cancelability and outside-touch cancelling, so
        // false blocks back and outside taps alike, while true allows both.
        alertDialog.setCancelable(cancellable);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.show();
    }

    /**
     * Titled two-button variant where one flag controls both back-key and outside-touch
     * cancelling, as in showInverted.
     */
    public static void show(Context ctx, int Titleid, String messgaeid, int container,
                            OnClickListener listener, int container2, OnClickListener listener2,
                            boolean cancellable) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(Titleid);
        alertDialog.setMessage(messgaeid);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        alertDialog.setCancelable(cancellable);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.show();
    }

    /**
     * Same as the previous variant but with the message also taken from a resource id.
     */
    public static void show(Context ctx, int titleID, int messageID,
                            int container, OnClickListener listener, int container2,
                            OnClickListener listener2, boolean cancellable) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        alertDialog.setCancelable(cancellable);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.show();
    }

    public static void show(Context ctx, int titleID, int messageID,
                            int container, OnClickListener listener, int container2,
                            OnClickListener listener2) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * cancellistener fires only on cancel through back or an outside touch, not when either button
     * is pressed.
     */
    public static void show(Context ctx, int titleID, int messageID,
                            int container, OnClickListener listener, int container2,
                            OnClickListener listener2, OnCancelListener cancellistener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageID);
        alertDialog.setPositiveButton(container, listener);
        alertDialog.setNegativeButton(container2, listener2);
        alertDialog.setOnCancelListener(cancellistener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * This variant uses the platform android.R.string.ok label on a positive button, not the app's
     * R.string.ok on a negative one. An outside touch does not close it.
     */
    public static void show(Context ctx, int titleID, String messageStr,
                            OnClickListener listener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageStr);
        alertDialog.setPositiveButton(android.R.string.ok, listener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * messageStr is a CharSequence, so styled text can be shown as the message. The positive and
     * negative labels come from buttonID and cancelButtonID.
     */
    public static void show(Context ctx, int titleID, CharSequence messageStr,
                            int buttonID, OnClickListener listener, int cancelButtonID,
                            OnClickListener cancelBtnListener, OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageStr);
        alertDialog.setPositiveButton(buttonID, listener);
        alertDialog.setNegativeButton(cancelButtonID, cancelBtnListener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * One positive button with a caller-chosen label. Cancelling by back or outside touch reports
     * to cancelListener instead.
     */
    public static void show(Context ctx, int titleID, String messageStr,
                            int buttonID, OnClickListener listener,
                            OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setMessage(messageStr);
        alertDialog.setPositiveButton(buttonID, listener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Single-choice list: listener receives the index of the tapped item, and selectedIdx marks
     * the initially checked entry, where -1 checks none. Tapping an item does not dismiss this
     * dialog by itself.
     */
    public static void showList(Context ctx, int titleID, String[] list,
                                int selectedIdx, OnClickListener listener,
                                OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        // No button is added here, so closing the list is left to listener, the back key or an
        // outside touch.
        alertDialog.setSingleChoiceItems(list, selectedIdx, listener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Plain item list: tapping an item calls listener with its index and dismisses the dialog.
     */
    public static void showList(Context ctx, int titleID, String[] list,
                                OnClickListener listener, OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setItems(list, listener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Item list with one positive button labelled by buttonID. Items go to listener, while the
     * button calls cancelBtnListener.
     */
    public static void showList(Context ctx, int titleID, String[] list,
                                int buttonID, OnClickListener listener,
                                OnClickListener cancelBtnListener,
                                OnCancelListener cancelListener) {
        closeDialog();
        if (!isValidContext(ctx)) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(titleID);
        alertDialog.setItems(list, listener);
        alertDialog.setPositiveButton(buttonID, cancelBtnListener);
        alertDialog.setOnCancelListener(cancelListener);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Only a destroyed or finishing Activity is rejected. Application and other non-Activity contexts always
     * pass.
     */
    public static boolean isValidContext(Context ctx) {
        // Non-Activity contexts skip every check and fall through to true.
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;

            // Activity.isDestroyed exists only from API level 17, so older devices rely on the
            // isFinishing check alone.
            if (Build.VERSION.SDK_INT >= 17) {
                if (activity.isDestroyed()) return false;
            }

            // A finishing Activity is rejected even when not yet destroyed, because its window is
            // about to go away.
            if (activity.isFinishing()) return false;
        }

        return true;
    }
}
