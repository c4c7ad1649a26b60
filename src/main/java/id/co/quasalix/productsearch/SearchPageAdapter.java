package id.co.quasalix.productsearch;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the search screen in TabType order: recent searches, then recommendations. Each page is
 * made once per adapter, and getItem always returns that same instance.
 */
public class SearchPageAdapter extends FragmentStatePagerAdapter {

    private final BaseFragment[] fragments = new BaseFragment[]{new RecentSearchFragment(), new RecommendFragment()};

    public SearchPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
