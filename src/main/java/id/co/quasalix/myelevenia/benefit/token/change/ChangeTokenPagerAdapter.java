package id.co.quasalix.myelevenia.benefit.token.change;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.benefit.token.change.point.ChangeWithPointFragment;
import id.co.quasalix.myelevenia.benefit.token.change.product.ChangeWithProductFragment;

/**
 * The pages of ChangeTokenActivity, one fixed instance each, in the order of the tabs of
 * view_change_token_tab: 0 products, 1 points.
 */
public class ChangeTokenPagerAdapter extends FragmentStatePagerAdapter {
    private final BaseFragment[] fragments = {
            new ChangeWithProductFragment(),
            new ChangeWithPointFragment(),
    };

    public ChangeTokenPagerAdapter(FragmentManager fm) {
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
