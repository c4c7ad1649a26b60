package id.co.quasalix.myelevenia.benefit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.benefit.point.PointFragment;
import id.co.quasalix.myelevenia.benefit.voucher.VoucherFragment;

/**
 * The pages of BenefitActivity, one fixed instance each, in the order of the tabs of
 * view_benefit_tab: 0 vouchers, 1 points.
 */
public class BenefitPagerAdapter extends FragmentStatePagerAdapter {
    private final BaseFragment[] fragments = {
            new VoucherFragment(),
            new PointFragment(),
    };

    public BenefitPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
