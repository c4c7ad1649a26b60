/*
 * Inflates view_top100_navigation and wraps its single view-type button. setViewType shows the
 * icon for the layout the user would switch to: THUMBNAIL shows the list icon and LIST shows the
 * thumbnail icon. setListener hands the button's tap to the caller, for example a list that
 * toggles its own type.
 */
package id.co.quasalix.mainpage.top100;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import id.co.quasalix.R;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public class Top100NavigationView extends FrameLayout{

	private ImageView ivViewType;

	public Top100NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Top100NavigationView(Context context) {
		super(context);
		init();
	}

	public Top100NavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public Top100NavigationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	private void init() {
		final View view = inflate(getContext(), R.layout.view_top100_navigation, this);
		// In edit mode ivViewType stays null, so setListener and setViewType are meant only for a
		// view inflated at run time.
		if(!isInEditMode())
		{
			ivViewType = (ImageView) view.findViewById(R.id.ivViewType);
		}
	}

	public void setListener(View.OnClickListener onClickListener) {
		// Only the icon receives taps, not the whole navigation view.
		ivViewType.setOnClickListener(onClickListener);
	}

	public void setViewType(ViewTypeEnum viewType) {
		// Any value other than these two cases leaves the current icon unchanged.
		switch (viewType) {
			case THUMBNAIL:
				ivViewType.setImageResource(R.drawable.button_switch_layout_list);
				break;
			case LIST:
				ivViewType.setImageResource(R.drawable.button_switch_layout_thumb);
				break;
		}
	}
}
