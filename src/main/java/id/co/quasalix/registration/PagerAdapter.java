package id.co.quasalix.registration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.co.quasalix.registration.buyer.FragmentBuyer;
import id.co.quasalix.registration.seller.FragmentSeller;

/**
 * The registration pages in TabPosition order: buyer, then seller. Each page is made once, so
 * RegistrationActivity reaches the same fragment through getItem when it hands over the referrer
 * and starts a selected page.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final RegistrationBaseFragment[] pages = {new FragmentBuyer(), new FragmentSeller()};

    public PagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return pages[TabPosition.getValue(position).ordinal()];
    }

    @Override
    public int getCount() {
        return TabPosition.values().length;
    }
}
