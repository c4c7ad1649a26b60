/*
 * Condition dialog for PLN token purchases: keeps the pulse condition dialog's behaviour and
 * supplies only the PLN layout resource.
 */
package id.co.quasalix.isipulsa.pln;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class PLNConditionDialog extends PulseConditionDialog {
    public PLNConditionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_pln_condition;
    }
}
