package id.co.quasalix.myelevenia.manageaccount;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.AccountInfoFragment;
import id.co.quasalix.myelevenia.manageaccount.address.AddressFragment;

/**
 * The pages of ManageAccountActivity, one fixed instance each: 0 addresses (the activity casts it
 * to AddressFragment), 1 account information.
 */
public class ManageAccountPagerAdapter extends FragmentStatePagerAdapter {
    private final BaseFragment[] fragments = {
            new AddressFragment(),
            new AccountInfoFragment(),
    };

    public ManageAccountPagerAdapter(FragmentManager fm) {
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
