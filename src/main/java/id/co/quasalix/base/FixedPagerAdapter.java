package id.co.quasalix.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A pager of fixed pages, in the order given: each page is made once with the adapter, and getItem
 * always returns that same instance.
 */
public class FixedPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {
    private final F[] pages;

    @SafeVarargs
    public FixedPagerAdapter(FragmentManager fm, F... pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public F getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
