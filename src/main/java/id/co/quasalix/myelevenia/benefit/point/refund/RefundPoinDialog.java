/*
 * Reuses the CreditPlusDialog behaviour and changes only the layout it inflates, which here is the
 * refund point layout.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.pdp.benefit.CreditPlusDialog;

public class RefundPoinDialog extends CreditPlusDialog {

    public RefundPoinDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_refund_poin;
    }
}
