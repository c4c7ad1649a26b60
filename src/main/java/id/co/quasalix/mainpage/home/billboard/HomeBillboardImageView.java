/*
 * Builds the tracking strings for one home billboard image, a PromoImageView that adds only
 * constructors and three string builders keyed on a BannerItem.
 */
package id.co.quasalix.mainpage.home.billboard;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.cache.BannerItem;

public class HomeBillboardImageView extends PromoImageView
{

	public HomeBillboardImageView( Context context )
	{
		super( context );
	}

	public HomeBillboardImageView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public HomeBillboardImageView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}

	/**
	 * Action and label return the same text, the fixed prefix plus the banner's index, so index 3
	 * gives "Billboard 3"; the category below ignores its argument.
	 */
	protected String getGAAction( BannerItem bannerItem )
	{
		return "Billboard "+bannerItem.index;
	}

	protected String getGALabel( BannerItem bannerItem )
	{
		return "Billboard "+bannerItem.index;
	}

	protected String getGACategory( BannerItem bannerItem )
	{
		return "Main Billboard Mobile";
	}

}
