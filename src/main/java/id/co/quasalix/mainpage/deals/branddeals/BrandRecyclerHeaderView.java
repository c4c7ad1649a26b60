/*
 * Brand header above the deals list, made of a top banner pager, a main-product pager and a
 * remaining-time view, all filled from one BrandDeals object.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDeals;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.DailyRecyclerHeaderView;

public class BrandRecyclerHeaderView extends DailyRecyclerHeaderView {
    private BrandDeals lastBrandDeals;

    public BrandRecyclerHeaderView(Context context) {
        super(context);
    }

    public BrandRecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandRecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Sets the remaining-time view's title label after the inherited setup has run.
        dailyRemainTimeView.setTitle("Sisa Waktu");
    }

    public void setData(BrandDeals brandDeals, boolean timer) {
        // Passing the same instance again is detected by reference and ignored, so repeated binds
        // do not reset the pagers and timer. lastBrandDeals is recorded only for non-null data.
        if (lastBrandDeals == brandDeals) {
            return;
        }
        // The banner is hidden when data is null or has no top banners; resize still receives null
        // in that case.
        boolean bannerIsNull = brandDeals == null ||
                brandDeals.topBanner == null || brandDeals.topBanner.size() == 0;
        dailyBillboardPagerView.setVisibility(bannerIsNull ? View.GONE : View.VISIBLE);
        dailyBillboardPagerView.resize(brandDeals == null ? null : brandDeals.topBanner);
        if (brandDeals == null) {
            return;
        }
        dealsHeaderPagerView = (DailyMainProductPagerView) view.findViewById(R.id.dealsHeaderPagerView);
        dealsHeaderPagerView.setData(brandDeals.bannersAndItems);
        // The remaining time comes from the first entry of bannersAndItems, so the list must be
        // non-empty. BrandDealsFragment passes data here only when that list has at least one
        // entry.
        dailyRemainTimeView.setData(brandDeals.bannersAndItems.get(0).dispObjEndDy, timer);
        lastBrandDeals = brandDeals;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_brand_recycler_content_header;
    }
}
