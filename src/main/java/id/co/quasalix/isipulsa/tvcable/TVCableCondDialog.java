/*
 * Extends PulseConditionDialog and changes only the layout resource that getLayout returns, here
 * dialog_tv_cable_cond.
 */
package id.co.quasalix.isipulsa.tvcable;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class TVCableCondDialog extends PulseConditionDialog {
    public TVCableCondDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tv_cable_cond;
    }

}
