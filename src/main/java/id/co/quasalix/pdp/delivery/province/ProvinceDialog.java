/*
 * A FullScreenListDialog whose items are Province objects, reusing the dialog_province screen and
 * adapter_province row layouts shared with CityDialog and DistrictDialog.
 */
package id.co.quasalix.pdp.delivery.province;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;

public class ProvinceDialog extends FullScreenListDialog<Province> {


    public ProvinceDialog(Context context, int themeResId) {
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
