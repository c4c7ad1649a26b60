/*
 * Header block that combines a banner pager, a countdown and the main product pager, all fed from
 * one DailyDeals object. setData returns early when it receives the same instance again. It hides
 * the banners when there are none, passes the main items to the pager, and starts the countdown
 * from the first main item's end time. resume and pause are forwarded only to the countdown.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;

public class DailyRecyclerHeaderView extends FrameLayout {
    protected PromoPagerView dailyBillboardPagerView;
    protected DailyRemainTimeView dailyRemainTimeView;
    protected DailyMainProductPagerView dealsHeaderPagerView;
    protected DailyDeals lastDailyDeals;
    private ViewDataBinding viewDataBinding;
    protected View view;

    public DailyRecyclerHeaderView(Context context) {
        super(context);
        init();
    }

    public DailyRecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyRecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // The layout comes from the overridable getLayout and is attached to this view through
        // data binding.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
        view = viewDataBinding.getRoot();
        // In the layout editor the child views are never looked up, so they stay null.
        if(isInEditMode()) {
            return;
        }

        dailyBillboardPagerView = view.findViewById(R.id.dailyBillboardPagerView);
        dailyBillboardPagerView.setVisibility(GONE);
        dailyRemainTimeView = view.findViewById(R.id.dailyRemainTimeView);
        dailyRemainTimeView.setVisibility(GONE);
        dealsHeaderPagerView = view.findViewById(R.id.dealsHeaderPagerView);
    }

    public void setData(DailyDeals dailyDeals, boolean timerVisibility) {
        // The check compares references, so the same object with changed contents is ignored.
        if(lastDailyDeals == dailyDeals) {
            return;
        }
        boolean hide = dailyDeals == null || dailyDeals.topBanner == null || dailyDeals.topBanner.size() == 0;
        dailyBillboardPagerView.setVisibility(hide ? View.GONE : View.VISIBLE);
        // Banners are resized even when hidden, and a null argument is passed when there are no
        // deals.
        dailyBillboardPagerView.resize(dailyDeals == null ? null : dailyDeals.topBanner);
        // On null only the banner is updated, and lastDailyDeals keeps its previous value.
        if(dailyDeals == null) {
            return;
        }
        dealsHeaderPagerView.setData(dailyDeals.itemsMain);
        // The countdown uses the end time of the first main item. Without a main item the
        // countdown is hidden.
        if(dailyDeals.itemsMain != null && !dailyDeals.itemsMain.isEmpty()) {
            dailyRemainTimeView.setData(dailyDeals.itemsMain.get(0).dispObjEndDy, timerVisibility);
        } else {
            dailyRemainTimeView.setVisibility(GONE);
        }
        // Recorded last, so an earlier return leaves the next call free to apply the same object.
        lastDailyDeals = dailyDeals;
    }

    public void resume() {
        dailyRemainTimeView.resume();
    }

    public void pause() {
        dailyRemainTimeView.pause();
    }

    protected int getLayout() {
        return R.layout.view_daily_recycler_content_header;
    }
}
