package id.co.quasalix.myelevenia.benefit;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.benefit.point.PointFragment;
import id.co.quasalix.myelevenia.benefit.voucher.VoucherFragment;

/**
 * The pages of BenefitActivity, one fixed instance each, in the order of the tabs of
 * view_benefit_tab: 0 vouchers, 1 points.
 */
public class BenefitPagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public BenefitPagerAdapter(FragmentManager fm) {
        super(fm,
                new VoucherFragment(),
                new PointFragment());
    }
}
