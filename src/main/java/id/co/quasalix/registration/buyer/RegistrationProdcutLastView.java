/*
 * MyViewView variant that returns true from isForceLoadImage, turning on the parent's forced image
 * loading. Its three constructors pass straight through to the parent unchanged.
 */
package id.co.quasalix.registration.buyer;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.base.leftnavigation.myview.MyViewView;

public class RegistrationProdcutLastView extends MyViewView {

	public RegistrationProdcutLastView(Context context) {
		super(context);
	}

	public RegistrationProdcutLastView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegistrationProdcutLastView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected boolean isForceLoadImage() {
		return true;
	}
}
