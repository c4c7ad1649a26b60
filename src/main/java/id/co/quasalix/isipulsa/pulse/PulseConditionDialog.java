/*
 * A condition dialog that behaves like PointHelpDialog in every respect except the layout, which
 * getLayout sets to dialog_pulse_condition.
 */
package id.co.quasalix.isipulsa.pulse;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.benefit.point.PointHelpDialog;

public class PulseConditionDialog extends PointHelpDialog {

    public PulseConditionDialog(final Context context) {
        super(context);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_pulse_condition;
    }

}
