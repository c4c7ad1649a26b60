/*
 * Configures a PromoPagerView for home billboards with a 480 by 240 size, fixed tracking names, a
 * dialog title, auto flipping and no arrow images. When the parent asks for an adapter, the list
 * field inherited from the parent goes into a new HomeBillboardPagerAdapter.
 */
package id.co.quasalix.mainpage.home.billboard;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;

public class HomeBillboardPagerView extends PromoPagerView
{

	/**
	 * Height 240 against width 480 gives a 1:2 height to width ratio; the units are whatever
	 * PromoPagerView applies to these values.
	 */
	@Override
	protected int getPromoHeight() {
		return 240;
	}

	@Override
	protected int getPromoWidth() {
		return 480;
	}

	@Override
	protected String getDialogTitle() {
		return "All Main Billboard";
	}

	@Override
	protected String getGACategoryName() {
		return "Main Billboard Mobile";
	}

	@Override
	protected String getGAActionName() {
		return "Billboard All Icon";
	}

	@Override
	protected String getGALabelName() {
		return "Billboard All";
	}

	public HomeBillboardPagerView( Context context )
	{
		super( context );
	}

	public HomeBillboardPagerView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public HomeBillboardPagerView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}

	public HomeBillboardPagerView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super( context, attrs, defStyleAttr, defStyleRes );
	}

	/**
	 * Wraps whatever the inherited list field holds at the moment of the call, so that list must
	 * be set before the parent asks for an adapter.
	 */
	@Override
	protected PromoPagerAdapter createAdapter()
	{
		return new HomeBillboardPagerAdapter( getContext(), list );
	}

	@Override
	protected boolean isAutoFlip () {
		return true;
	}

	/**
	 * Zero is never a valid Android resource id, so no arrow image resource is given for either
	 * direction, unlike the hot promo pager.
	 */
	@Override
	protected int getPrevImageResId() {
		return 0;
	}

	@Override
	protected int getNextImageResId() {
		return 0;
	}
}
