/*
 * Pager view that behaves like the daily-deals one, except that createAdapter supplies
 * ShockingMainProductPagerAdapter, so its pages use the shocking-deals layout. The four
 * constructors only delegate to the base view.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class ShockingMainProductPagerView extends DailyMainProductPagerView {
    public ShockingMainProductPagerView(Context context) {
        super(context);
    }

    public ShockingMainProductPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShockingMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShockingMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called by the base view with the deal list, which is passed straight to the new adapter.
     */
    @Override
    protected DailyMainProductPagerAdapter createAdapter(List<DealProduct> data) {
        return new ShockingMainProductPagerAdapter(getContext(), data);
    }
}
