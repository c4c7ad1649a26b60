package id.co.quasalix.myelevenia.benefit;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseTabView;

/**
 * Tab strip of BenefitActivity (view_benefit_tab): Voucher and Poin, tagged 0 and 1 as the pager's
 * pages.
 */
public class BenefitTabView extends BaseTabView {

    public BenefitTabView(Context context) {
        super(context);
    }

    public BenefitTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_benefit_tab;
    }
}
