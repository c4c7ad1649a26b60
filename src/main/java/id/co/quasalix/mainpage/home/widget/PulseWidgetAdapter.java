/*
 * Pages the home pulse widget by header. Each header's link picks one of eight preallocated widget
 * fragments, so getItem returns the same instance every time for a given link. setHeaderList
 * replaces the list without notifying the pager. isChange compares a new list with the stored one.
 */
package id.co.quasalix.mainpage.home.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.mainpage.cache.Header;

import java.util.List;

public class PulseWidgetAdapter extends FragmentStatePagerAdapter {
    /**
     * Array order must match getIndex; index 0 is the pulse fragment and also the fallback.
     */
    private BaseFragment[] fragments = {
            new PulseWidgetFragment(),
            new DataPacketWidgetFragment(),//"data":
            new PLNWidgetFragment(),//"pln":
            new VoucherGameWidgetFragment(),//"game":
            new TVCableWidgetFragment(),
            new DonationWidgetFragment(),
            new AquaWidgetFragment(),
            new TagihanWidgetFragment(),
    };
    private List<Header> headerList;

    PulseWidgetAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setHeaderList(List<Header> headers) {
        headerList = headers;
    }

    /**
     * Returns true when there is no earlier list, the sizes differ, any header or link is null, or
     * the links at the same index differ ignoring case. A reorder therefore counts as a change,
     * while new display text with the same links does not.
     */
    public boolean isChange(List<Header> newHeaderList) {
        if (headerList == null || headerList.size() != newHeaderList.size()) return true;
        for (int i = 0; i < newHeaderList.size(); i++) {
            Header newHeader = headerList.get(i);
            Header header = newHeaderList.get(i);
            if (null == newHeader || (null == header) || (null == header.link) || (null == newHeader.link) || (!header.link.equalsIgnoreCase(newHeader.link)))
                return true;
        }
        return false;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an out-of-range position falls back to the pulse fragment.
        if (null == headerList || position < 0 || position >= headerList.size())
            return fragments[0];
        Header header = headerList.get(position);
        return fragments[getIndex(header.link)];
    }

    @Override
    public int getCount() {
        if (null == headerList) return 0;
        // Reports one page fewer than there are headers: 6 headers give 5 pages.
        return headerList.size() - 1;
    }

    /**
     * Unknown or null links map to 0.
     */
    private int getIndex(String link) {
        if ("data".equalsIgnoreCase(link)) return 1;
        if ("pln".equalsIgnoreCase(link)) return 2;
        if ("game".equalsIgnoreCase(link)) return 3;
        if ("tv".equalsIgnoreCase(link)) return 4;
        if ("donate".equalsIgnoreCase(link)) return 5;
        if ("aqua".equalsIgnoreCase(link)) return 6;
        if ("tagihan".equalsIgnoreCase(link)) return 7;

        return 0;
    }
}
