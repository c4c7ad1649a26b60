package id.co.quasalix.mainpage.deals;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsFragment;
import id.co.quasalix.mainpage.deals.mokado.MokadoDealsFragment;

/**
 * Pages of the deals tab at their DealsTabType values: daily deals (0) and Mokado deals (1); the
 * shocking and brand deals pages are retired (value -1). Each page is made once per adapter and
 * getItem always returns that same instance, as DealsFragment expects.
 */
public class DealsPagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public DealsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager,
                new DailyDealsFragment(),
                new MokadoDealsFragment());
    }
}
