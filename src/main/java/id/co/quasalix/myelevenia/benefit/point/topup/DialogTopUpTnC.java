/*
 * Point help dialog that shows the top-up terms and conditions. It only swaps the layout returned
 * by getLayout, and both constructors pass straight through to PointHelpDialog.
 */
package id.co.quasalix.myelevenia.benefit.point.topup;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.benefit.point.PointHelpDialog;
import id.co.quasalix.pdp.api.ProductDetailData;

public class DialogTopUpTnC extends PointHelpDialog {

	public DialogTopUpTnC(Context context) {
		super(context);
	}

	public DialogTopUpTnC(Context context, ProductDetailData data) {
		super(context, data);
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_topup_poin_tnc;
	}
}
