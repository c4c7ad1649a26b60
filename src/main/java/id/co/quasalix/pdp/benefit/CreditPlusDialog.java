/*
 * Credit variant of the dialog that uses its own layout and, each time it is shown, makes the
 * close area dismiss the dialog.
 */
package id.co.quasalix.pdp.benefit;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;

public class CreditPlusDialog extends CreditDialog{

    public CreditPlusDialog(Context context) {
        super(context);
    }

    public CreditPlusDialog(Context context, ProductDetailData productDetailData) {
        super(context, productDetailData);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Binding runs on every show; the field dialog is the one built by show, so findViewById
        // searches the inflated credit layout.
        dialog.findViewById(R.id.llClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditPlusDialog.this.dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_credit_plus;
    }
}
