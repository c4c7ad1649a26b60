/*
 * Shows deal products in a swipeable pager that moves forward one page every three seconds and
 * mirrors the current product in a round page indicator. setData builds the adapter, starts near
 * the middle of the adapter's page range and registers a page-change listener. That listener
 * updates the indicator and restarts the timer. flip keeps at most one pending runnable, which
 * advances a page, wraps to page zero at the end and schedules itself again. Touch-up, page
 * selection and resume all restart the cycle; pause stops it.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPagerWrapContent;
import id.co.quasalix.baseview.RoundNavigationView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class DailyMainProductPagerView extends FrameLayout {
    private MyViewPagerWrapContent viewPager;
    private Runnable runnable;
    private DailyMainProductPagerAdapter adapter;
    private RoundNavigationView roundNavigationView;
    private boolean showRoundNavigationView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public DailyMainProductPagerView(Context context) {
        super(context);
        init();
    }

    public DailyMainProductPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DailyMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_header_pager_deals, this);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setOnSwipeOutListener(new MyViewPagerWrapContent.OnSwipeOutListener() {
            @Override
            public void onTouchDown() {
                // Touch-down clears the stored runnable so no advance is pending while the user
                // drags; touch-up then calls flip to schedule a new one.
                if(runnable != null) {
                    roundNavigationView.removeCallbacks(runnable);
                    runnable = null;
                }
            }

            @Override
            public void onTouchUp() {
                flip();
            }

            @Override
            public void onClick() {

            }
        });
        // The indicator is shown by default; showRoundNavigationView only takes effect on the next
        // setData call.
        showRoundNavigationView = true;
        roundNavigationView = view.findViewById(R.id.roundNavigationView);
    }

    public void showRoundNavigationView(boolean show) {
        showRoundNavigationView = show;
    }

    protected DailyMainProductPagerAdapter createAdapter(List<DealProduct> products) {
        return new DailyMainProductPagerAdapter(getContext(), products);
    }

    public int getCount() {
        if(adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    public void setData(final List<DealProduct> products) {
        // The previous listener is removed first because it captured the old product list and
        // would compute indicator positions with the wrong size.
        if(pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        adapter = createAdapter(products);
        viewPager.setAdapter(adapter);
        // An empty list stops here, before the division below, so it never divides by zero; no
        // listener is attached and the indicator is not reloaded.
        if(products.size() == 0) {
            return;
        }
        // Starts on a multiple of the product count near the middle of the page range, so position
        // % size is 0 and both directions can scroll. For example, if getCount returned 1000 for 5
        // products: 1000 / 2 = 500, 500 / 5 = 100, 100 * 5 = 500, and 500 % 5 = 0.
        viewPager.setCurrentItem(products.size() * (adapter.getCount() / 2 / products.size()));
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position back to a product index; with 5 products, page 503
                // selects dot 3.
                roundNavigationView.setSelected(position % products.size());
                flip();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        roundNavigationView.reload(products.size());
        if(showRoundNavigationView) {
            roundNavigationView.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            roundNavigationView.setVisibility(View.GONE);
        }
        // With a single product no timer is started here, though touch-up or resume can still
        // start one.
        if(products.size() > 1) {
            flip();
        }
    }

    private void flip() {
        if(adapter == null) {
            return;
        }
        // Cancels any pending advance so repeated calls never stack several runnables.
        if(runnable != null) {
            removeCallbacks(runnable);
            runnable = null;
        }
        postDelayed(runnable = () -> {
            int position = viewPager.getCurrentItem() + 1;
            // Past the adapter's last page the pager jumps back to page 0.
            if(position >= adapter.getCount()) {
                position = 0;
            }
            viewPager.setCurrentItem(position);
            flip();
        }, 3000);
    }

    /**
     * Removes the pending advance; resume calls flip to start counting three seconds again.
     */
    public void pause() {
        if(runnable != null) {
            removeCallbacks(runnable);
            runnable = null;
        }
    }

    public void resume() {
        flip();
    }
}
