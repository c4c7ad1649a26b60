/*
 * Main-product pager view for brand deals. It behaves like the daily pager view but overrides the
 * adapter factory, so every adapter it builds is a BrandMainProductPagerAdapter. That adapter
 * receives the product list unchanged and draws each page with the brand layout instead of the
 * daily one.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class BrandMainProductPagerView extends DailyMainProductPagerView {
    public BrandMainProductPagerView(Context context) {
        super(context);
    }

    public BrandMainProductPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandMainProductPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected DailyMainProductPagerAdapter createAdapter(List<DealProduct> dataList) {
        return new BrandMainProductPagerAdapter(getContext(), dataList);
    }
}
