/*
 * Tab strip of a buyer view and a seller view inflated from a layout. setSelection marks exactly
 * one of them selected. One click listener is shared by both views, which a listener tells apart
 * by their TabPosition tag.
 */
package id.co.quasalix.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class RegistrationTabView extends FrameLayout {
	
	private View tvBuyer;
	private View tvSeller;
	
	public RegistrationTabView(Context context) {
		super(context);
		init();
	}

	public RegistrationTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RegistrationTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	public RegistrationTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	/**
	 * In the layout editor init stops right after inflating, so both views stay null; setSelection
	 * and setListener need a normal runtime init.
	 */
	private void init() {
		View root = inflate(getContext(), R.layout.view_registration_tab, this);
		if(isInEditMode()) return;
		tvBuyer = root.findViewById(R.id.tvBuyer);
		tvBuyer.setTag(TabPosition.BUYER);
		tvSeller = root.findViewById(R.id.tvSeller);
		tvSeller.setTag(TabPosition.SELLER);
	}
	
	public void setSelection(TabPosition position) {
		tvBuyer.setSelected(position == TabPosition.BUYER);
		tvSeller.setSelected(position == TabPosition.SELLER);
	}
	
	public void setListener(OnClickListener l) {
		tvBuyer.setOnClickListener(l);
		tvSeller.setOnClickListener(l);
	}
}
