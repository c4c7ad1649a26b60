/*
 * A FullScreenListDialog whose items are City objects, built on the same dialog_province screen
 * and adapter_province row layouts as the province dialogs.
 */
package id.co.quasalix.pdp.delivery.city;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;

public class DistrictDialog extends FullScreenListDialog<City> {

    public DistrictDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_province;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_province;
    }
}
