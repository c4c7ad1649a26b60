/*
 * Hot promo pager for weekly promos, sized 480 by 240, with no show-all link and no counter;
 * auto-flip follows isFlip, which flip and stopFlip set before delegating to the base pager.
 */
package id.co.quasalix.mokado.weekly;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.HotPromoPagerView;

public class WeeklyPromoBannerPagerView extends HotPromoPagerView {

	/**
	 * Read by isAutoFlip; the single-argument constructor skips init, so there it starts at Java's
	 * default false until flip is called.
	 */
	private boolean isFlip;

	public WeeklyPromoBannerPagerView(Context context){
		super(context);
	}

	public WeeklyPromoBannerPagerView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}

	public WeeklyPromoBannerPagerView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}

	public WeeklyPromoBannerPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		isFlip = true;
	}

	@Override
	public void stopFlip() {
		isFlip = false;
		super.stopFlip();
	}

	@Override
	public void flip() {
		isFlip = true;
		super.flip();
	}

	@Override
	protected boolean isAutoFlip() {
		return isFlip;
	}

	@Override
	protected int getPromoHeight() {
		return 240;
	}

	@Override
	protected int getPromoWidth() {
		return 480;
	}

	@Override
	protected boolean isShowAll(){
		return false;
	}

	@Override
	protected boolean showCounter() {
		return false;
	}
}
