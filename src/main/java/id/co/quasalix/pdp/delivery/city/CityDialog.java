/*
 * A FullScreenListDialog of plain strings that uses the same dialog_province screen layout and
 * adapter_province row layout as DistrictDialog and ProvinceDialog.
 */
package id.co.quasalix.pdp.delivery.city;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;

public class CityDialog extends FullScreenListDialog<String> {
    public CityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_province;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_province;
    }

}
