package id.co.quasalix.mokado.faq;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The FAQ's pages in the order of the tabs: about, ordering, returns, becoming a member.
 */
public class MokadoFaqPagerAdapter extends FragmentStatePagerAdapter {
    private final Fragment[] pages = {new MokadoAboutFragment(), new MokadoOrderFragment(), new MokadoReturnFragment(), new MokadoFragmentBecomeMember()};

    public MokadoFaqPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
