/*
 * A condition dialog for voucher games that inherits everything from PulseConditionDialog except
 * getLayout, which returns dialog_voucher_game_cond.
 */
package id.co.quasalix.isipulsa.vouchergame;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class VoucherGameCondDialog extends PulseConditionDialog {
    public VoucherGameCondDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_voucher_game_cond;
    }
}
