/*
 * Help dialog for points that keeps CreditPlusDialog's behaviour for both constructors and only
 * swaps the inflated layout for the point help layout.
 */
package id.co.quasalix.myelevenia.benefit.point;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.benefit.CreditPlusDialog;

public class PointHelpDialog extends CreditPlusDialog {
    public PointHelpDialog(Context context) {
        super(context);
    }
    public PointHelpDialog(Context context, ProductDetailData ppdData) {
        super(context, ppdData);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_poin_help;
    }

}
