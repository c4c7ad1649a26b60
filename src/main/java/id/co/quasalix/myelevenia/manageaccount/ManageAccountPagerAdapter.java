package id.co.quasalix.myelevenia.manageaccount;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.AccountInfoFragment;
import id.co.quasalix.myelevenia.manageaccount.address.AddressFragment;

/**
 * The pages of ManageAccountActivity, one fixed instance each: 0 addresses (the activity casts it
 * to AddressFragment), 1 account information.
 */
public class ManageAccountPagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public ManageAccountPagerAdapter(FragmentManager fm) {
        super(fm,
                new AddressFragment(),
                new AccountInfoFragment());
    }
}
