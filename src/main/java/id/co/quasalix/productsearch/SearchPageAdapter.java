package id.co.quasalix.productsearch;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;

/**
 * Pages of the search screen in TabType order: recent searches, then recommendations. Each page is
 * made once per adapter, and getItem always returns that same instance.
 */
public class SearchPageAdapter extends FixedPagerAdapter<BaseFragment> {

    public SearchPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager,
                new RecentSearchFragment(),
                new RecommendFragment());
    }
}
