/*
 * Reuses DonationCondDialog as is, overriding only getLayout to return dialog_tagihan_cond, so
 * only the displayed content differs.
 */
package id.co.quasalix.isipulsa.tagihan;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.donation.DonationCondDialog;

public class TagihanCondDialog extends DonationCondDialog {
    public TagihanCondDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tagihan_cond;
    }
}
