/*
 * List header for shocking deals: billboard banners, a featured-product pager, a remaining-time
 * countdown and a horizontal promo strip, all filled from one ShockingDeals object. setData does
 * nothing when it is handed the same object as the last full render, so repeated binds with one
 * object cost nothing.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyRecyclerHeaderView;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDeals;

public class ShockingRecyclerHeaderView extends DailyRecyclerHeaderView {

    private PromoProductHorizontalScrollView promoProductHorizontalView;

    private ShockingDeals prevShockingDeals;

    public ShockingRecyclerHeaderView(Context context) {
        super(context);
    }

    public ShockingRecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShockingRecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();

        // Sets the countdown title after the base init has found the header's child views.
        dailyRemainTimeView.setTitle("Sisa Waktu");
        promoProductHorizontalView = (PromoProductHorizontalScrollView) view.findViewById(R.id.promoProductHorizontalView);
    }

    public void setData(ShockingDeals shockingDeals, boolean reload) {

        // The check compares identity, not content, so a new object with equal content is rendered
        // again.
        if(shockingDeals == prevShockingDeals) {
            return;
        }

        // Banners are hidden for null deals or an empty topBanner, while resize still receives the
        // list, which may be null.
        boolean hideBillboard = shockingDeals == null || shockingDeals.topBanner == null || shockingDeals.topBanner.size() == 0;
        dailyBillboardPagerView.setVisibility(hideBillboard ? View.GONE : View.VISIBLE);
        dailyBillboardPagerView.resize(shockingDeals == null ? null : shockingDeals.topBanner);

        if(shockingDeals == null) {
            prevShockingDeals = null;
            return;
        }

        dealsHeaderPagerView.setData(shockingDeals.featuredPrd);

        // The countdown reads the first featured product's dispObjEndDy, so featuredPrd needs at
        // least one entry here.
        dailyRemainTimeView.setData(shockingDeals.featuredPrd.get(0).dispObjEndDy, reload);

        boolean hideLongPraoductHorizontalScrollView = shockingDeals.promoPrd == null || shockingDeals.promoPrd.size() == 0;
        promoProductHorizontalView.setVisibility(hideLongPraoductHorizontalScrollView ? View.GONE : View.VISIBLE);
        // Promo images are loaded as soon as the strip has its data.
        if(!hideLongPraoductHorizontalScrollView) {
            promoProductHorizontalView.setData(shockingDeals.promoPrd);
            promoProductHorizontalView.loadImage(true);
        }

        // Stored only after a full render; a null call clears it.
        prevShockingDeals = shockingDeals;

    }

    /**
     * Lets the owner reload promo images later; it does nothing when the strip was not found.
     */
    public void loadImage() {
        if(promoProductHorizontalView != null) {
            promoProductHorizontalView.loadImage();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_shocking_recycler_content_header;
    }
}
