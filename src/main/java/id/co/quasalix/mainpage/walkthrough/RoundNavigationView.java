/*
 * Draws a row of round indicator dots, one per page, built by reload. Each dot carries its index
 * as its tag, and the first dot starts selected. setSelected then marks one dot by index.
 * Subclasses can override setInitBackground and setRoundDimenSize to restyle each dot as it is
 * built.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;

public class RoundNavigationView extends LinearLayout {

	/**
	 * view and layoutParams hold the dot currently being built in reload, which is what the
	 * overridable styling hooks act on.
	 */
	protected View view;

	protected ViewGroup.LayoutParams layoutParams;
	private OnClickListener onClickListener;

	public RoundNavigationView(Context context) {
		super(context);
	}

	public RoundNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundNavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RoundNavigationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	protected void setInitBackground() {
		view.setBackgroundResource(R.drawable.background_view_pager_navigation);
	}

	protected void setRoundDimenSize() {
		layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRound);
		layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRound);
	}

	public void reload(int size) {
		removeAllViews();
		for (int i = 0; i < size; i++) {
			view = new View(getContext());
			view.setTag(i);
			// The listener is read only here, so setListener must be called before reload to reach
			// the dots.
			if (onClickListener != null) {
				view.setOnClickListener(onClickListener);
			}
			setInitBackground();
			// The dot is added first because a new View gets default layout params only once it is
			// added, and the next line reads them.
			addView(view);
			layoutParams = view.getLayoutParams();
			setRoundDimenSize();
			view.setLayoutParams(layoutParams); 

			// The cast works because LinearLayout's child params extend MarginLayoutParams.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			// The first dot gets no left margin, so spacing appears only between dots: 3 dots give
			// 2 gaps.
			params.leftMargin = (i == 0 ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.marginLeftRound));

			view.setLayoutParams(params);

		}
		if (getChildCount() > 0) getChildAt(0).setSelected(true);
	}

	public void setListener(OnClickListener listener) {
		this.onClickListener = listener;
	}

	/**
	 * Replaces the drawable on the existing dots only; a later reload restores the default
	 * background.
	 */
	public void setBackground(int res) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundResource(res);
		}
	}

	/**
	 * Exactly the matching dot is selected; a position outside 0..count-1 leaves every dot
	 * unselected.
	 */
	public void setSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			view.setSelected(i == position);
		}
	}
}
