/*
 * Billboard dialog variant that passes its callback and width unchanged to BillboardDialog and
 * replaces only the layout and style resources.
 */
package id.co.quasalix.mokado;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.view.dialog.BillboardDialog;
import id.co.quasalix.baseview.promo.dialog.BillboardInterface;

public class MokadoBillboardDialog extends BillboardDialog {

    public MokadoBillboardDialog(Context context, BillboardInterface callback, int width) {
        super(context, callback, width);
    }

    /**
     * Returned to the parent in place of its own layout; this layout must still hold the views
     * BillboardDialog expects to find.
     */
    @Override
    protected int getLayoutDialog() {
        return R.layout.dialog_mokado_billboard_list;
    }

    @Override
    protected int getTheme() {
        return R.style.Theme_MokadoFullDialog;
    }
}
