/*
 * Hosts a swipeable set of pulse pages and keeps three controls in step with the pager: the tab
 * strip, the full menu overlay and the pull-to-refresh view. Every page is a BaseFragment taken
 * from the adapter by index, and the fields prev, instant and index carry state between the pager
 * callbacks and posted runnables. When a page change is reported, the previously shown page is
 * paused, the keyboard is hidden and the new page is shown one layout pass later. setIndex and
 * setInstant must be called before init runs its posted first show to affect it.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshViewEx;

public class PulsePagerFragment extends BaseFragment{

    protected PulseTabView pulseTabView;
    public MyRefreshViewEx myRefreshView;
    private PulseFullMenuView pulseFullMenuView;
    protected ViewPager viewPager;
    protected FragmentStatePagerAdapter pagerAdapter;
    private int prev;
    private String instant;
    private int index;

    /**
     * Subclasses can override this to supply another adapter; init calls it once and every later
     * lookup goes through the returned pagerAdapter.
     */
    protected FragmentStatePagerAdapter createAdapter(){
        return new PulsePagerAdapter(getFragmentManager());
    }

    /**
     * Returns null before init has set the pager and adapter, or if the current item falls outside
     * the adapter's count.
     */
    public Fragment getCurrentFragment(){
        if(pagerAdapter != null && viewPager != null){
            int idx = viewPager.getCurrentItem();
            if(idx >= 0 && idx < pagerAdapter.getCount()){
                return pagerAdapter.getItem(idx);
            }
        }
        return null;
    }

    /**
     * Passes the current page so the overlay can open on it.
     */
    protected void navigationMoreClicked() {
        if (pulseFullMenuView != null) {
            pulseFullMenuView.show(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup v) {
        this.myRefreshView = (MyRefreshViewEx) v.findViewById(R.id.myRefreshView);
        if(this.myRefreshView != null){
            // A pull on the refresh view pauses and then reloads whichever page is current, so the
            // reload never runs on a hidden page.
            this.myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    BaseFragment fragment = (BaseFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
                    fragment.pause();
                    fragment.reload();
                }
            });
        }

        pulseFullMenuView = (PulseFullMenuView) v.findViewById(R.id.pulseFullMenuView);
        if (pulseFullMenuView != null) {
            // Picking a menu entry jumps without animation and scrolls the tab strip so the chosen
            // tab is visible.
            pulseFullMenuView.setMenuListener(new MenuListener() {
                @Override
                public void onMenuSelected(int menu) {
                    viewPager.setCurrentItem(menu, false);
                    pulseTabView.scrollTo(menu);
                }
            });
        }
        pulseTabView = (PulseTabView)v.findViewById(R.id.pulseTabView);

        View navMore = v.findViewById(R.id.navMore);
        if(navMore != null){
            navMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigationMoreClicked();
                }
            });
        }

        viewPager = (ViewPager)v.findViewById(R.id.viewPager);
        pagerAdapter = createAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive beside the current one; with 4 pages the limit is 3, so no page
        // is destroyed while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // prev still holds the page that was showing, because it is only updated at the
                // end of this callback.
                pulseTabView.setSelection(position);
                if(prev != position) {
                    // Only the page being left is paused; reselecting the same page skips the
                    // pause and the keyboard hide.
                    BaseFragment fragment = (BaseFragment)pagerAdapter.getItem(prev);
                    fragment.pause();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
                }
                // start posts the show, so the page is shown after the pager has settled on the
                // new item.
                start();

                prev = position;
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        pulseTabView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab view carries its page index as an Integer tag; the jump below triggers
                // onPageSelected, which handles pausing the old page.
                int tag = (Integer) v.getTag();
                pulseTabView.setSelection(tag);
                viewPager.setCurrentItem(tag, false);
                if (prev != tag) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
                }
            }
        });

        // Posted so it runs after the pager is laid out. Page 0 is shown first, then a preset
        // index above 0 jumps to that page, whose onPageSelected pauses page 0.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                show(0);
                if (index > 0) {
                    viewPager.setCurrentItem(index, false);
                    pulseTabView.scrollTo(index);
                }
            }
        });

    }

    /**
     * The value is handed to each page in show, so it only reaches pages shown after this call.
     */
    public void setInstant(String instant) {
        this.instant = instant;
    }

    /**
     * Read only by the runnable posted in init; 0 or less keeps the first page.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void start() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Reads the current item when the runnable runs, not when start was called.
                PulsePagerFragment.this.show(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * A null or empty instant is not passed on, so pages keep their own params in that case.
     */
    private void show(int idx) {
        BaseFragment fragment = (BaseFragment)pagerAdapter.getItem(idx);
        if(instant != null && instant.length() > 0){
            fragment.setParams(instant);
        }
        fragment.show();
    }

    @Override
    public boolean back(){
        if (pulseFullMenuView != null) {
            return pulseFullMenuView.back();
        } else {
            return false;
        }
    }

    @Override
    public void scrollToTop() {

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
    protected int getFragmentLayout() {
        return R.layout.fragment_pulse_pager;
    }

    @Override
    public void reload() {
        //(no action)
    }
}
