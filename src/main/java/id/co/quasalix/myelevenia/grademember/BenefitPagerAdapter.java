package id.co.quasalix.myelevenia.grademember;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;

/**
 * The benefit pages of GradeMemberActivity, one fixed instance each, in BenefitTabPosition order.
 */
public class BenefitPagerAdapter extends FragmentStatePagerAdapter {
    private final BaseFragment[] fragments = {
            new NewFragment(),
            new NewbieFragment(),
            new BestFragment(),
            new TopFragment(),
            new VipFragment(),
            new VvipFragment(),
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
