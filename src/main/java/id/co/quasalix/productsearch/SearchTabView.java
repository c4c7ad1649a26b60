/*
 * A two-tab header, Recommend and Recent, built from an inflated layout. It has one click listener
 * shared by both tabs, so the listener must tell them apart by view. setSelectedIndex marks
 * exactly the tab that matches the given TabType. The Recommend tab can be hidden without giving
 * up its space.
 */
package id.co.quasalix.productsearch;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class SearchTabView extends FrameLayout {

    private TextView tvRecommend;
    private TextView tvRecent;

    public SearchTabView(Context context) {
        super(context);
        init();
    }

    public SearchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_search_tab, this);
        // In the layout editor the tab views are not looked up, so the fields stay null there.
        if (!isInEditMode()) {
            tvRecommend = (TextView) view.findViewById(R.id.tvRecommend);
            tvRecent = (TextView) view.findViewById(R.id.tvRecent);
        }
    }

    public void setListener(OnClickListener listener) {
        tvRecommend.setOnClickListener(listener);
        tvRecent.setOnClickListener(listener);
    }

    public void setSelectedIndex(TabType tabType) {
        tvRecommend.setSelected(tabType == TabType.Recommend);
        tvRecent.setSelected(tabType == TabType.Recent);
    }

    public void hideRecommend() {
        // INVISIBLE keeps the tab's space in the layout, so the Recent tab does not shift.
        tvRecommend.setVisibility(INVISIBLE);
    }

    public void showRecommend() {
        tvRecommend.setVisibility(VISIBLE);
    }

    public boolean isRecommendSelected() {
        return tvRecommend.isSelected();
    }
}
