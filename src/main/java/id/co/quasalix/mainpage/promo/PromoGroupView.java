/*
 * Horizontal strip of group tabs, placed in the scroll view's single child container. setData
 * inflates one tab per PromoGroupItem, tags the tab with its item and gives every tab the same
 * click listener. setSelection and getSelection then mark the selected tab, by position or by
 * group name.
 */
package id.co.quasalix.mainpage.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import id.co.quasalix.R;

import java.util.List;

public class PromoGroupView extends HorizontalScrollView {

    private OnClickListener listener;

    public PromoGroupView(Context context) {
        super(context);
    }

    public PromoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PromoGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PromoGroupItem> items, int index, boolean force) {
        // Without the container child from the layout there is nowhere to put tabs.
        if (getChildCount() == 0) {
            return;
        }

        ViewGroup vg = (ViewGroup) getChildAt(0);
        // Unless forced, tabs that are already built are kept, so showing cached data again leaves
        // the strip untouched.
        if (!force && vg.getChildCount() > 0) {
            return;
        }

        vg.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            PromoGroupItem item = items.get(i);
            View v = inflate(getContext(), R.layout.view_promo_group_tab, null);
            vg.addView(v);
            // The fragment's click listener and getSelection read this tag back.
            v.setTag(item);
            v.setSelected(index == i);
            v.setOnClickListener(listener);
            MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
            // The first tab gets a different left margin from the others.
            params.leftMargin = i == 0 ? getResources().getDimensionPixelSize(R.dimen.productTitleMargin): getResources().getDimensionPixelSize(R.dimen.productItemInfoMarginLeft);
            params.height = getResources().getDimensionPixelSize(R.dimen.homeButtonOrange);
            v.setLayoutParams(params);
            TextView tv = (TextView) v.findViewById(R.id.tvText);
            tv.setText(item.group);
        }
    }

    public void setSelection(int index) {
        if (getChildCount() == 0) {
            return;
        }

        ViewGroup vg = (ViewGroup) getChildAt(0);
        for (int i = 0; i < vg.getChildCount(); i++) {
            // Selects by position only; an index past the last tab leaves every tab deselected.
            vg.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Matches tabs by group name, ignoring case, and updates the selection as it goes; e.g. with
     * tabs Food and Travel, an item with group "travel" returns 1. Returns 0 when no tab matches,
     * and the last match when names repeat.
     */
    public int getSelection(PromoGroupItem item) {
        ViewGroup vg = (ViewGroup) getChildAt(0);
        int index = 0;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (!(v.getTag() instanceof PromoGroupItem)) {
                continue;
            }
            PromoGroupItem item_ = (PromoGroupItem) v.getTag();
            boolean b = item_.group.equalsIgnoreCase(item.group);
            v.setSelected(b);
            if (b) {
                index = i;
            }
        }
        return index;
    }
}
