package id.co.quasalix.mokado.faq;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;

/**
 * The FAQ's pages in the order of the tabs: about, ordering, returns, becoming a member.
 */
public class MokadoFaqPagerAdapter extends FixedPagerAdapter<Fragment> {

    public MokadoFaqPagerAdapter(FragmentManager fm) {
        super(fm,
                new MokadoAboutFragment(),
                new MokadoOrderFragment(),
                new MokadoReturnFragment(),
                new MokadoFragmentBecomeMember());
    }
}
