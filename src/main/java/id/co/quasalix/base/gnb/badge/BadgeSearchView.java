/*
 * Badge icon view that hands the search drawable to BadgeIconView through getImage. Each of its
 * four constructors passes its arguments straight to the matching parent constructor without
 * further setup.
 */
package id.co.quasalix.base.gnb.badge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeSearchView extends BadgeIconView {

	public BadgeSearchView(Context context) {
		super(context);
	}

	public BadgeSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public BadgeSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected int getImage() {
		return R.drawable.ic_action_gnb_search;
	}
}
