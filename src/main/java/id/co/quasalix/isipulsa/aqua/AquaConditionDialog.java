/*
 * Reuses PulseConditionDialog for the Aqua product and changes only the layout it inflates.
 */
package id.co.quasalix.isipulsa.aqua;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class AquaConditionDialog extends PulseConditionDialog {

    public AquaConditionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_aqua_condition;
    }
}
