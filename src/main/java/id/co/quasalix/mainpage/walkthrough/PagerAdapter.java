/*
 * Supplies the four walkthrough pages to a ViewPager in a fixed order and keeps one click listener
 * applied to each of them.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private WalkhtroughBaseFragment[] fragments = new WalkhtroughBaseFragment[]{new FragmentWelcome(), new FragmentFeature1(), new FragmentFeature2(), new FragmentShopping()};

    private View.OnClickListener listener;

    PagerAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }

    @Override
    public WalkhtroughBaseFragment getItem(int pos) {
        return fragments[pos];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WalkhtroughBaseFragment fragment = (WalkhtroughBaseFragment) super.instantiateItem(container, position);
        // Swaps in the instance the base class returned, which may be a restored one rather than
        // the one built here. This way, later setListener calls reach the page actually on screen.
        fragments[position] = fragment;
        if (listener != null) {
            fragment.setListener(listener);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * The listener is kept for pages instantiated later and is pushed now to every page currently
     * held.
     */
    public void setListener(View.OnClickListener listener){
        this.listener = listener;
        for(WalkhtroughBaseFragment fragment: fragments) {
            fragment.setListener(listener);
        }
    }
}
