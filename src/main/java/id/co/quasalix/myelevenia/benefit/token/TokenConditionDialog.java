/*
 * Keeps CreditPlusDialog's behaviour unchanged and only supplies the token-condition layout
 * through getLayout.
 */
package id.co.quasalix.myelevenia.benefit.token;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.pdp.benefit.CreditPlusDialog;

public class TokenConditionDialog extends CreditPlusDialog {

    public TokenConditionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_token_condition;
    }
}
