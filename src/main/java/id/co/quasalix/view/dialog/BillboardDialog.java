package id.co.quasalix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.dialog.BillboardInterface;

/**
 * Billboard list dialog whose layout and theme subclasses choose. A width above 0 is the dialog's
 * width; the callback receives the banner the user picks.
 */
public class BillboardDialog {

    protected final Context context;
    protected final BillboardInterface callback;
    protected final int width;

    public BillboardDialog(Context context, BillboardInterface callback, int width) {
        this.context = context;
        this.callback = callback;
        this.width = width;
    }

    protected int getLayoutDialog() {
        return R.layout.dialog_billboard_list;
    }

    protected int getTheme() {
        return R.style.Theme_PromoDialog;
    }

    public void show() {
        Dialog dialog = new Dialog(context, getTheme());
        dialog.setContentView(getLayoutDialog());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (width > 0 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
