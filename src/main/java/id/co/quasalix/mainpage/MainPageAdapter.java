package id.co.quasalix.mainpage;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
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
public class MainPageAdapter extends FixedPagerAdapter<BaseFragment> {

    public MainPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager,
                new HomeFragment(),
                new CategoryFragment(),
                new DealsFragment(),
                new Top100Fragment(),
                new PromoFragment(),
                new WebFragment());
    }
}
