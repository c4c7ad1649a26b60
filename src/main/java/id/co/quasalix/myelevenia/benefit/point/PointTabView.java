package id.co.quasalix.myelevenia.benefit.point;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseTabView;

/**
 * Tabs of the point list header (view_poin_tab): 0 point history, 1 top-up info. The adapter reads the tapped
 * tab's index from its tag.
 */
public class PointTabView extends BaseTabView {

    public PointTabView(Context context) {
        super(context);
        setSelection(0);
    }

    public PointTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelection(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_poin_tab;
    }

    public void setSelection(View view) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(viewGroup.getChildAt(i) == view);
        }
    }
}
