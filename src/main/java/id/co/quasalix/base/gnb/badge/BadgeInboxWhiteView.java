/*
 * Badge icon view that hands the white bell drawable to BadgeIconView. Each of its four
 * constructors then calls init, which marks the view selected outside the layout editor.
 */
package id.co.quasalix.base.gnb.badge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeInboxWhiteView extends BadgeIconView {

	public BadgeInboxWhiteView(Context context) {
		super(context);
		init();
	}

	public BadgeInboxWhiteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BadgeInboxWhiteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(21)
	public BadgeInboxWhiteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Called at the end of every constructor. The edit-mode check keeps the preview in its default
	 * state, and the selected state is applied only at runtime.
	 */
	private void init() {
		if (isInEditMode())
			return;

		setSelected(true);
	}

	@Override
	protected int getImage() {
		return R.drawable.ic_action_gnb_bell_white;
	}
}
