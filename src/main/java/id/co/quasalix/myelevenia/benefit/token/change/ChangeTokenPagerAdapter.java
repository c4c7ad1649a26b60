package id.co.quasalix.myelevenia.benefit.token.change;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.benefit.token.change.point.ChangeWithPointFragment;
import id.co.quasalix.myelevenia.benefit.token.change.product.ChangeWithProductFragment;

/**
 * The pages of ChangeTokenActivity, one fixed instance each, in the order of the tabs of
 * view_change_token_tab: 0 products, 1 points.
 */
public class ChangeTokenPagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public ChangeTokenPagerAdapter(FragmentManager fm) {
        super(fm,
                new ChangeWithProductFragment(),
                new ChangeWithPointFragment());
    }
}
