/*
 * Grid used by the last-order screen. Each of its four constructors only passes its arguments to
 * the matching MyGridView constructor, so all of its behaviour comes from MyGridView.
 */
package id.co.quasalix.productuser.lastorder;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.MyGridView;

public class LastOrderGridView extends MyGridView {

	/* ---------------
	 * constructor
	 * --------------- */
	
	public LastOrderGridView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	public LastOrderGridView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public LastOrderGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LastOrderGridView(final Context context) {
		super(context);
	}
	
}
