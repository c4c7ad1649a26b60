/*
 * Turns the home page's promo pager into the product-detail image banner. It does this only by
 * overriding the parent's configuration hooks with fixed answers: a 450-by-190 promo size, no
 * show-all option and no counter.
 */
package id.co.quasalix.pdp.topsection;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.hotpromo.HomeHotPromoPagerView;

public class ProductDetailBannerView extends HomeHotPromoPagerView {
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
	protected int getPromoHeight() {
		return 190;
	}

	@Override
	protected int getPromoWidth() {
		return 450;
	}

	@Override
	protected boolean isShowAll() {
		return false;
	}

	@Override
	protected boolean showCounter() {
		return false;
	}

	/**
	 * Both arrow hooks return 0, which Android never assigns as a resource id, so no real arrow
	 * drawable is named here.
	 */
	@Override
	protected int getNextImageResId() {
		return 0;
	}

	@Override
	protected int getPrevImageResId() {
		return 0;
	}
}
