/*
 * Shows one banner image whose height follows its width, and keeps the banner it shows. The
 * constructors call init, which sets a fixed height-to-width factor from getScaleHeight unless the
 * view is in the layout editor. setData stores the item for getData and loads its large image URL.
 */
package id.co.quasalix.baseview.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;

public class PromoImageView extends GlideImageView {

	private BannerItem bannerItem;

	/**
	 * Subclasses override this to change the height-to-width ratio; a width of 1000 px gives a
	 * height of 395 px.
	 */
	protected double getScaleHeight() {
		return 0.3958333333333333;
	}

	private void init() {
		if(isInEditMode()) return;
		setScaleHeight(getScaleHeight());
	}

	public PromoImageView(Context context) {
		super(context);
		init();
	}

	public PromoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PromoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The resize is posted so that getWidth returns the laid-out width rather than 0. A scale of 0
	 * makes the image fill its parent and stretch with FIT_XY instead.
	 */
	public void setScaleHeight(final double scale) {
		post(new Runnable() {
			@Override
			public void run() {
				int height = (int) (getWidth() * scale);
				ViewGroup.LayoutParams params = getLayoutParams();
				if (scale == 0d)
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				else
					params.height = height;
				setLayoutParams(params);

				if (scale == 0d) setScaleType(ScaleType.FIT_XY);
			}
		});
	}

	@Override
	public BannerItem getData() {
		return bannerItem;
	}

	/**
	 * bannerItem must not be null, because its imageLarge field is read right away.
	 */
	public void setData(BannerItem bannerItem) {
		this.bannerItem = bannerItem;
		setImageUrl(bannerItem.imageLarge);
	}

}
