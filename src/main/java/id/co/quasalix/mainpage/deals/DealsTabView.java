/*
 * A three-tab header for the deals screen. It inflates view_deals_tab and tags each tab TextView
 * with its DealsTabType. It offers one call to mark the selected tab and one to attach a shared
 * click listener. The tags let that single listener read v.getTag() to learn which tab was tapped.
 */
package id.co.quasalix.mainpage.deals;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class DealsTabView extends FrameLayout {

    private TextView tvDailyDeals;

    private TextView tvShockingDeals;

    private TextView tvBrandDeals;

    public DealsTabView(Context context) {
        super(context);
        init();
    }

    public DealsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DealsTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public DealsTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_deals_tab, this);
        // In the layout editor the views are not looked up, so the three fields stay null and
        // setSelection or setListener would throw; both are meant for runtime use only.
        if (!isInEditMode()) {
            tvDailyDeals = (TextView) view.findViewById(R.id.tvDailyDeals);
            tvDailyDeals.setTag(DealsTabType.DAILY_DEALS);
            tvShockingDeals = (TextView) view.findViewById(R.id.tvShockingDeals);
            tvShockingDeals.setTag(DealsTabType.SHOCKING_DEALS);
            tvBrandDeals = (TextView) view.findViewById(R.id.tvBrandDeals);
            tvBrandDeals.setTag(DealsTabType.BRAND_DEALS);
        }
    }

    public void setSelection(DealsTabType type) {
        // Each tab is selected only if it matches the type, so at most one tab is selected, and a
        // null type clears all three.
        tvDailyDeals.setSelected(type == DealsTabType.DAILY_DEALS);
        tvShockingDeals.setSelected(type == DealsTabType.SHOCKING_DEALS);
        tvBrandDeals.setSelected(type == DealsTabType.BRAND_DEALS);
    }

    public void setListener(OnClickListener listener) {
        tvDailyDeals.setOnClickListener(listener);
        tvShockingDeals.setOnClickListener(listener);
        tvBrandDeals.setOnClickListener(listener);
    }

}
