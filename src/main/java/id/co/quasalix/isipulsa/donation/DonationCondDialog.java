/*
 * Condition dialog for donations: keeps the pulse condition dialog's behaviour and only swaps in
 * the donation layout resource.
 */
package id.co.quasalix.isipulsa.donation;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class DonationCondDialog extends PulseConditionDialog {
    public DonationCondDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_donation_cond;
    }
}
