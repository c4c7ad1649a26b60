/*
 * Pager adapter for home billboards that keeps the PromoPagerAdapter behaviour and sets only the
 * layout resource used for each page.
 */
package id.co.quasalix.mainpage.home.billboard;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;

import java.util.List;

public class HomeBillboardPagerAdapter extends PromoPagerAdapter
{

	public HomeBillboardPagerAdapter( Context context,
			List<?> list )
	{
		super( context, list );
	}

	/**
	 * The position is ignored, so every page gets the same billboard image layout.
	 */
	@Override
	protected int getLayout( int position )
	{
		return R.layout.view_home_billboard_image;
	}

}
