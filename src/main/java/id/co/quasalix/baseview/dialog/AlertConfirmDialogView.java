/*
 * A confirm/cancel panel built from a layout resource, with a title, a subtitle and two text
 * buttons. Their first texts come from XML attributes and the setters can change them later. A
 * button click reaches the AlertConfirmDialogListener only after both setListener and setDialog
 * have been called, and until then taps do nothing. The host dialog is passed back to the listener
 * so the listener can dismiss it.
 */
package id.co.quasalix.baseview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class AlertConfirmDialogView extends FrameLayout {

    private AlertConfirmDialogListener listener;
    private TextView tvTitle;
    private TextView tvSub;
    private TextView tvConfirm;
    private TextView tvCancel;
    private Dialog dialog;

    public AlertConfirmDialogView(Context context) {
        super(context);
        init(context, null);
    }

    public AlertConfirmDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlertConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AlertConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.AlertConfirmDialogView);
        // The styleable indices are read as raw numbers: index 3 becomes the title, 2 the
        // subtitle, 0 the confirm text and 1 the cancel text. They must therefore match the order
        // of the generated styleable array.
        String title = a.getString(3);
        String sub = a.getString(2);
        String firstButtonText = a.getString(0);
        String secondButtonText = a.getString(1);
        // Passing this as the root attaches the layout's content to this FrameLayout and returns
        // this view, so the lookups below search the whole panel.
        View view = inflate(context, R.layout.view_content_confirm, this);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvSub = (TextView) view.findViewById(R.id.tvSub);
        tvSub.setText(sub);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvConfirm.setText(firstButtonText);
        // The two checks make a tap do nothing until both the listener and the host dialog are
        // set. The dialog is not dismissed here, so closing it is up to the listener.
        tvConfirm.setOnClickListener(view1 -> {
            if (listener == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            listener.onDialogConfirm(dialog);
        });
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvCancel.setText(secondButtonText);
        tvCancel.setOnClickListener(view1 -> {
            if (listener == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            listener.onDialogCancel(dialog);
        });
        // Recycled only after all four strings have been read, and the TypedArray must not be used
        // afterwards.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSubTitle(String subtitle) {
        tvSub.setText(subtitle);
    }

    public void setFirstButtonText(String subtitle) {
        tvConfirm.setText(subtitle);
    }

    public void setSecondButtonText(String sub) {
        tvCancel.setText(sub);
    }

    public void setListener(AlertConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * GONE takes the cancel button out of the layout, so no empty space is left where it was.
     */
    public void setHideSecondButton(boolean b) {
        tvCancel.setVisibility(b ? GONE : VISIBLE);
    }

    /**
     * Without this call the buttons never notify the listener, even when one is set.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    private static void showAlertDialog(Context context, String title
            , String subTitle, String firstButtonText, String secondButtonText
            , boolean hideSecondButton, AlertConfirmDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertConfirmDialogView alertConfimDialogView =
                new AlertConfirmDialogView(context);
        alertConfimDialogView.setTitle(title);
        alertConfimDialogView.setSubTitle(subTitle);
        alertConfimDialogView.setFirstButtonText(firstButtonText);
        alertConfimDialogView.setSecondButtonText(secondButtonText);
        alertConfimDialogView.setHideSecondButton(hideSecondButton);
        builder.setView(alertConfimDialogView);
        AlertDialog modal = builder.create();
        modal.show();
        alertConfimDialogView.setDialog(modal);
        alertConfimDialogView.setListener(listener);
    }

}
