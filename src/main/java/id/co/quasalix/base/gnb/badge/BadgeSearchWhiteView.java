/*
 * Badge icon view that hands the white search drawable to BadgeIconView. Unlike the white cart and
 * white bell variants, its constructors only forward to the parent and never set the selected
 * state.
 */
package id.co.quasalix.base.gnb.badge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeSearchWhiteView extends BadgeIconView {

	public BadgeSearchWhiteView(Context context) {
		super(context);
	}

	public BadgeSearchWhiteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeSearchWhiteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public BadgeSearchWhiteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected int getImage() {
		return R.drawable.ic_action_gnb_search_white;
	}
}
