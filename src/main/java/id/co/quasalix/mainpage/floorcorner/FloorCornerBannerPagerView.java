/*
 * Banner pager that reuses the home hot-promo pager with its arrow images, show-all and counter
 * turned off, and a fixed 450 by 190 promo size.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.hotpromo.HomeHotPromoPagerView;

public class FloorCornerBannerPagerView extends HomeHotPromoPagerView {

    public FloorCornerBannerPagerView(Context context) {
        super(context);
    }

    public FloorCornerBannerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorCornerBannerPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FloorCornerBannerPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both arrow image getters return 0, so no arrow resource is supplied.
     */
    @Override
    protected int getPrevImageResId() {
        return 0;
    }

    @Override
    protected int getNextImageResId() {
        return 0;
    }

    @Override
    protected boolean isShowAll() {
        return false;
    }

    /**
     * Width and height are returned as a pair, 450 by 190.
     */
    @Override
    protected int getPromoWidth() {
        return 450;
    }

    @Override
    protected int getPromoHeight() {
        return 190;
    }

    @Override
    protected boolean showCounter() {
        return false;
    }
}
