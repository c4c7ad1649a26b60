/*
 * Builds the tracking strings for one hot promo image on the home page, a PromoImageView that adds
 * only constructors and three string builders keyed on a BannerItem.
 */
package id.co.quasalix.mainpage.home.hotpromo;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.cache.BannerItem;

public class HomeHotPromoImageView extends PromoImageView
{

	public HomeHotPromoImageView( Context context )
	{
		super( context );
	}

	public HomeHotPromoImageView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public HomeHotPromoImageView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}

	/**
	 * Action and label return the same text, the fixed prefix plus the banner's index, so index 2
	 * gives "Promo Special Banner 2"; the category below ignores its argument.
	 */
	protected String getGAAction( BannerItem bannerItem )
	{
		return "Promo Special Banner "+bannerItem.index;
	}

	protected String getGALabel( BannerItem bannerItem )
	{
		return "Promo Special Banner "+bannerItem.index;
	}

	protected String getGACategory( BannerItem bannerItem )
	{
		return "Promo Special Mobile";
	}
}
