package id.co.quasalix.mainpage;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.mainpage.category.CategoryFragment;
import id.co.quasalix.mainpage.deals.DealsFragment;
import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.promo.PromoFragment;
import id.co.quasalix.mainpage.top100.Top100Fragment;

/**
 * Pages of the main screen, in the order of HomeMenuItem.getTabPosition: home, category, deals,
 * top100, promo and the web page. Each page is made once per adapter, and getItem always returns
 * that same instance.
 */
public class MainPageAdapter extends FragmentStatePagerAdapter {

    private final BaseFragment[] fragments = new BaseFragment[]{new HomeFragment(), new CategoryFragment(),
            new DealsFragment(), new Top100Fragment(), new PromoFragment(), new WebFragment()};

    public MainPageAdapter(FragmentManager fragmentManager) {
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
