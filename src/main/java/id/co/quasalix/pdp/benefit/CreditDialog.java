/*
 * Lazily builds and shows a full-screen, titleless, cancelable dialog whose content layout comes
 * from getLayout, and registers itself as its show listener. Subclasses change the layout by
 * overriding getLayout and bind views in onShow, when the dialog's views can be looked up.
 */
package id.co.quasalix.pdp.benefit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.pdp.api.ProductDetailData;

public class CreditDialog implements DialogInterface.OnShowListener {

    protected Dialog dialog;
    private Context context;
    private ProductDetailData productDetailData;
    private GlideImageView ivCicilan;

    public CreditDialog(Context context, ProductDetailData productDetailData) {
        this.context = context;
        this.productDetailData = productDetailData;
    }

    public CreditDialog(Context context) {
        super();
        this.context = context;
    }

    public CreditDialog() {

    }

    /**
     * Creates the dialog on first use and reuses it afterwards; a call while it is already visible
     * does nothing.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    private void createDialog() {
        // Requires context to have been set by one of the constructors that take it.
        dialog = new Dialog(context, R.style.Theme_FullDialog);
        // Android requires window features to be requested before setContentView, so this step
        // must come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayout());
        dialog.setCancelable(true);
        dialog.setOnShowListener(this);
    }

    protected int getLayout() {
        return R.layout.dialog_cicilan;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
