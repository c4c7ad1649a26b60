/*
 * Horizontally scrolling tab strip whose tabs are the children of the scroll view's single child
 * group; setSelection marks one tab selected and scrolls to an end for the first or last, and
 * setListener wires every tab to report its index through selectedIndex.
 */
package id.co.quasalix.myelevenia;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class MyQuasalixTabView extends FrameLayout {
	private HorizontalScrollView horizontalScrollView;

	private int selectedIndex ;

	public MyQuasalixTabView(Context context) {
		super(context);
		init();
	}

	public MyQuasalixTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyQuasalixTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(21)
	public MyQuasalixTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	private void init(){
		View view = inflate(getContext(), R.layout.view_my_quasalix_tab, this);

		if(!isInEditMode()){
			selectedIndex = 0;
			horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
		}
	}

	/**
	 * position must be a valid tab index, otherwise getChildAt returns null; with four tabs,
	 * position 3 scrolls fully right, 0 fully left, and 1 or 2 leave the scroll as is.
	 */
	public void setSelection(int position){
		ViewGroup viewGroup = (ViewGroup)horizontalScrollView.getChildAt(0);

		for(int i=0; i<viewGroup.getChildCount(); i++){
			if(i != position){
				viewGroup.getChildAt(i).setSelected(false);
			}
		}

		selectedIndex = position;
		viewGroup.getChildAt(position).setSelected(true);

		if(position == 0){
			horizontalScrollView.fullScroll(View.FOCUS_LEFT);
		}else if(position == viewGroup.getChildCount()-1){
			horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
		}
	}

	public int getSelectedIndex(){
		return selectedIndex;
	}
	
	public void setListener(final View.OnClickListener onClickListener){
		ViewGroup viewGroup = (ViewGroup)horizontalScrollView.getChildAt(0);
		for(int i=0; i<viewGroup.getChildCount(); i++){
			viewGroup.getChildAt(i).setTag(i);
			viewGroup.getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// selectedIndex is updated before the caller's listener runs, but the tab's
					// selected state is left for the caller to set, for example through
					// setSelection.
					selectedIndex = ConvertUtil.toInt(v.getTag());
					onClickListener.onClick(v);
				}
			});
		}
	}
}
