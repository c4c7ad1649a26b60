/*
 * Banner pager for the product detail page, built on HotPromoPagerView and configured only through
 * the base class's hook methods. It turns off the counter and show-all, returns a 450 by 190 promo
 * size, and returns 0 for both the previous and next image resource ids.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.HotPromoPagerView;

public class ProductDetailBannerView extends HotPromoPagerView {
    public ProductDetailBannerView(Context context) {
        super(context);
    }

    public ProductDetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductDetailBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean showCounter() {
        return false;
    }

    /**
     * Width and height are fixed constants, 450 and 190, in whatever units HotPromoPagerView
     * applies to them.
     */
    @Override
    protected int getPromoWidth() {
        return 450;
    }

    @Override
    protected int getPromoHeight() {
        return 190;
    }

    /**
     * 0 is never a valid Android resource id, so no previous or next arrow image is supplied by
     * this subclass.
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
}
