package id.co.quasalix.myelevenia.grademember;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.baseview.BaseFragment;

/**
 * The benefit pages of GradeMemberActivity, one fixed instance each, in BenefitTabPosition order.
 */
public class BenefitPagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public BenefitPagerAdapter(FragmentManager fm) {
        super(fm,
                new NewFragment(),
                new NewbieFragment(),
                new BestFragment(),
                new TopFragment(),
                new VipFragment(),
                new VvipFragment());
    }
}
