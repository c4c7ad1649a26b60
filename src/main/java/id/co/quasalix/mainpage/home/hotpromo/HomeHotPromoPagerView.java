/*
 * Configures a PromoPagerView for home hot promos with a 480 by 190 size, fixed tracking names and
 * a dialog title. Unlike the billboard pager it turns auto flipping off and supplies previous and
 * next arrow drawables. When the parent asks for an adapter, the inherited list field goes into a
 * new HomeHotPromoPagerAdapter.
 */
package id.co.quasalix.mainpage.home.hotpromo;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;

public class HomeHotPromoPagerView extends PromoPagerView
{

	/**
	 * Height 190 against width 480 makes this strip shorter than the 240 high billboard at the
	 * same width.
	 */
	@Override
	protected int getPromoHeight() {
		return 190;
	}

	@Override
	protected int getPromoWidth() {
		return 480;
	}

	@Override
	protected String getDialogTitle ()
	{
		return "All Hot Promo";
	}

	@Override
	protected String getGACategoryName()
	{
		return "Promo Special Mobile";
	}

	@Override
	protected String getGAActionName()
	{
		return "Promo Special All Icon";
	}

	@Override
	protected String getGALabelName()
	{
		return "Promo Special Alls";
	}

	public HomeHotPromoPagerView( Context context )
	{
		super( context );
	}

	public HomeHotPromoPagerView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public HomeHotPromoPagerView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}

	public HomeHotPromoPagerView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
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
		return new HomeHotPromoPagerAdapter( getContext(), list );
	}

	@Override
	protected boolean isAutoFlip() {
		return false;
	}

	/**
	 * Real drawable ids are returned here, not 0, so arrow images are supplied for both directions
	 * on this non-flipping pager.
	 */
	@Override
	protected int getPrevImageResId() {
		return R.drawable.icon_prev_slide;
	}

	@Override
	protected int getNextImageResId() {
		return R.drawable.icon_next_slide;
	}
}
