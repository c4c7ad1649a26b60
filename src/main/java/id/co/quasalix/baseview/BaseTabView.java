package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Horizontally scrolling strip of tabs. The subclass's layout holds one group whose children are
 * the tabs; each tab's tag is its index, which the click listener reads.
 */
public abstract class BaseTabView extends HorizontalScrollView {

    protected ViewGroup viewGroup;

    public BaseTabView(Context context) {
        super(context);
        init();
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        viewGroup = (ViewGroup) inflate(getContext(), getLayout(), null);
        addView(viewGroup);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setTag(i);
        }
    }

    protected abstract int getLayout();

    public void setListener(OnClickListener listener) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setSelection(int position) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Scrolls so that the tab at the position is centred where the strip allows.
     */
    public void scrollTo(int position) {
        if (position < 0 || position >= viewGroup.getChildCount()) return;
        View tab = viewGroup.getChildAt(position);
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
