/*
 * Shows the deals tabs as pages of a ViewPager and keeps the tab strip, the selected page and each
 * page's show, pause and resume calls in step. init wires up the adapter, the page-change listener
 * and the tab listener. start then reads the param set beforehand, either an InitData or a URL
 * string, and selects the page it names after a short delay. currentPosition holds the last
 * selected page, so that page can be paused when another is selected and scrolled to top on
 * request.
 */
package id.co.quasalix.mainpage.deals;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.mainpage.deals.tab.DealsTabView;
import id.co.quasalix.util.ConvertUtil;

public class DealsFragment extends id.co.quasalix.baseview.BaseFragment {
    public MyViewPager viewPager;
    private DealsTabView dealsTabView;
    private DealsPagerAdapter pagerAdapter;
    /**
     * Last page passed to onPageSelected; it starts at 0 and is read by scrollToTop and when
     * pausing the page being left.
     */
    private int currentPosition;

    @Override
    public void reload() {
    }

    @Override
    protected void init(LayoutInflater inflater, final ViewGroup viewGroup) {
        dealsTabView = viewGroup.findViewById(R.id.dealsTabView);
        viewPager = viewGroup.findViewById(R.id.viewPager);
        pagerAdapter = new DealsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so page fragments are not
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(DealsTabType.DAILY_DEALS.getValue(), false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                setDealsTabView(position);
                // Pauses the page being left before the new one is shown.
                if (currentPosition >= 0 && currentPosition <= pagerAdapter.getCount()) {
                    ((id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(currentPosition)).pause();
                }
                // The show step runs on a later pass of the UI thread. position is captured by the
                // lambda, so the update of currentPosition just below does not affect it.
                viewPager.post(() -> {
                    id.co.quasalix.baseview.BaseFragment fragment = (id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(position);
                    if (!fragment.show()) {
                        // the page could not be shown: rebuild the adapter and reselect the page
                        try {
                            pagerAdapter = new DealsPagerAdapter(getChildFragmentManager());
                            viewPager.setAdapter(pagerAdapter);
                            // The page is selected again only after a one-second delay, once the
                            // rebuilt adapter has been set on the pager.
                            viewPager.postDelayed(() -> viewPager.setCurrentItem(position), 1000);
                        } catch (IllegalStateException e) {
                            resetAdapter();
                        }
                    } else {
                        fragment.resume();
                    }
                });
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dealsTabView.setListener(tabType -> {
            // The tab's ordinal is used as the page index.
            viewPager.setCurrentItem(tabType.ordinal());
        });
    }

    private void setDealsTabView(int position) {
        dealsTabView.setSelection(DealsTabType.valueOf(position));
    }

    @Override
    public void start() {
        // param is set through setParams before start is called, as DealsActivity does.
        if (param != null) {
            if (param instanceof InitData) {
                final InitData initData = (InitData) param;
                viewPager.postDelayed(() -> {
                    BaseFragment fragment = pagerAdapter.getItem(initData.position);
                    fragment.setParams(initData.product);
                    // Selecting the page that is already current would not reach onPageSelected,
                    // so here the tab is updated and the page shown directly, and setProduct is
                    // posted to run after show. Otherwise setCurrentItem leads to onPageSelected,
                    // which shows the page.
                    if (initData.position == viewPager.getCurrentItem()) {
                        setDealsTabView(viewPager.getCurrentItem());
                        fragment.show();
                        viewPager.post(() -> fragment.setProduct(initData.product));
                    } else {
                        viewPager.setCurrentItem(initData.position, false);
                    }
                }, 100);
                return;
            }
            if (param instanceof String) {
                String url = ConvertUtil.toString(param);
                viewPager.postDelayed(() -> {
                    // For example "/mokado-deal/x" gives MOKADO's value 1, and an unknown path
                    // gives page 0.
                    int position = deeplink(url);
                    if (position == viewPager.getCurrentItem()) {
                        setDealsTabView(viewPager.getCurrentItem());
                        BaseFragment fragment = pagerAdapter.getItem(position);
                        fragment.show();
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }, 100);
                return;
            }
        }
        // Without a param, a page other than the first is only resumed; page 0 is shown and
        // resumed after 100 ms, with its tab selected.
        if (viewPager.getCurrentItem() != 0) {
            ((id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).resume();
        } else {
            viewPager.postDelayed(() -> {
                setDealsTabView(viewPager.getCurrentItem());
                id.co.quasalix.baseview.BaseFragment fragment = (id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(0);
                fragment.show();
                fragment.resume();
            }, 100);
        }
    }

    /**
     * Picks a tab value from the URI path prefix; null input or a URI without a path maps to
     * DAILY_DEALS. "/new-deals" maps to the same value as "/shocking-deals", and "/brand-deal"
     * gives BRAND_DEALS' value of -1.
     */
    private int deeplink(String uri) {
        if (uri == null) {
            return DealsTabType.DAILY_DEALS.getValue();
        }
        Uri parse = Uri.parse(uri);
        if (parse == null || parse.getPath() == null) {
            return DealsTabType.DAILY_DEALS.getValue();
        }
        if (parse.getPath().startsWith("/mokado-deal")) {
            return DealsTabType.MOKADO.getValue();
        } else if (parse.getPath().startsWith("/brand-deal")) {
            return DealsTabType.BRAND_DEALS.getValue();
        } else if (parse.getPath().startsWith("/shocking-deals")) {
            return DealsTabType.SHOCKING_DEALS.getValue();
        } else if (parse.getPath().startsWith("/new-deals")) {
            return DealsTabType.SHOCKING_DEALS.getValue();
        }
        return DealsTabType.DAILY_DEALS.getValue();
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void scrollToTop() {
        if (pagerAdapter == null) {
            return;
        }
        // Nothing scrolls before the adapter exists or while currentPosition is outside the
        // adapter's pages.
        if (currentPosition < 0 || currentPosition >= pagerAdapter.getCount()) {
            return;
        }
        id.co.quasalix.baseview.BaseFragment fragment = (id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(currentPosition);
        fragment.scrollToTop();
        showToolbar();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_deals_native;
    }

    @Override
    public boolean back() {
        // Back handling is passed to the page on screen, and its result is returned unchanged.
        return ((id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).back();
    }

    @Override
    public void pause() {
        // pause can arrive before init has built the adapter, in which case it does nothing.
        if (pagerAdapter == null) {
            return;
        }
        ((id.co.quasalix.baseview.BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).pause();
    }

}
