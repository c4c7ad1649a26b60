/*
 * Builds a row of tabs from the children of the llRoot layout, where at most one child is marked
 * selected at a time. Selection goes by index or by view. setListener gives every tab the same
 * click listener and tags each one with its position.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class VoucherTabView extends FrameLayout {
	
	private ViewGroup llRoot;
	
	public VoucherTabView(Context context) {
        super(context);
        init();
    }

    public VoucherTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoucherTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VoucherTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    

	private void init() {
		View v = inflate(getContext(), R.layout.view_voucher_tab, this);
		// In the layout preview llRoot is never looked up, so every public method returns early
		// through its null check.
		if (isInEditMode())
			return;

		llRoot = (ViewGroup) v.findViewById(R.id.llRoot);
        // With no children there is nothing to select. Otherwise the first tab starts selected.
        if (llRoot.getChildCount() == 0)
            return;

        setSelection(0);
	}
	
	/**
	 * Clears every other child. An index outside 0..count-1 leaves no tab selected.
	 */
	public void setSelection(int index) {
        if (llRoot == null)
            return;
        for (int i = 0; i < llRoot.getChildCount(); i++) {
            View v = llRoot.getChildAt(i);
            if (i == index)
                v.setSelected(true);
            else
                v.setSelected(false);
        }
    }
	
	/**
	 * Compares by identity. A view that is not a direct child of llRoot deselects all tabs.
	 */
	public void setSelection(View viewSelected) {
        if (llRoot == null)
            return;
        for (int i = 0; i < llRoot.getChildCount(); i++) {
            View v = llRoot.getChildAt(i);
            if (v == viewSelected)
                v.setSelected(true);
            else
                v.setSelected(false);
        }
    }

    public void setListener(View.OnClickListener listener) {
        if (llRoot == null)
            return;
        for (int i = 0; i < llRoot.getChildCount(); i++) {
            View v = llRoot.getChildAt(i);
            // The tag is the child's position as an Integer, e.g. 0, 1, 2, so one shared listener
            // can tell which tab was clicked.
            v.setTag(i);
            v.setOnClickListener(listener);
        }
    }
	
}
