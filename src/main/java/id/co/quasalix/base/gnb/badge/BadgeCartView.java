/*
 * Badge icon view that hands the cart drawable to BadgeIconView through getImage. Each of its four
 * constructors passes its arguments straight to the matching parent constructor without further
 * setup.
 */
package id.co.quasalix.base.gnb.badge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeCartView extends BadgeIconView {

	public BadgeCartView(Context context) {
		super(context);
	}

	public BadgeCartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeCartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The API 21 mark matches the View constructor that also takes a default style resource, which
	 * only exists from that level.
	 */
	@TargetApi(21)
	public BadgeCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected int getImage() {
		return R.drawable.ic_action_gnb_cart;
	}
}
