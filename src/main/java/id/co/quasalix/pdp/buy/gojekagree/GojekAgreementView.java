package id.co.quasalix.pdp.buy.gojekagree;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.pdp.buy.grosiragree.AgreementView;

/**
 * The agreement (check box and OK) at the foot of the Gojek delivery terms; GojekAgreementActivity
 * reaches it as the AgreementView of its base.
 */
public class GojekAgreementView extends AgreementView {

    public GojekAgreementView(Context context) {
        super(context);
    }

    public GojekAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GojekAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
