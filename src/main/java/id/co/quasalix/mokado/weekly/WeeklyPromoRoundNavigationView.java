/*
 * Round navigation view from the product detail page, reused for weekly promos and differing only
 * in the background it sets at start.
 */
package id.co.quasalix.mokado.weekly;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.pdp.RoundNavigationPDPView;

public class WeeklyPromoRoundNavigationView extends RoundNavigationPDPView {
	public WeeklyPromoRoundNavigationView(Context context){
		super(context);
	}

	public WeeklyPromoRoundNavigationView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public WeeklyPromoRoundNavigationView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	public WeeklyPromoRoundNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void setInitBackground() {
		// view is inherited from the base navigation view and receives the orange navigation
		// drawable as its background.
		view.setBackgroundResource(R.drawable.background_view_pager_orange_navigation);
	}
}
