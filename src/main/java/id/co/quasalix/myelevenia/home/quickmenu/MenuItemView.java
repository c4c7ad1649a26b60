package id.co.quasalix.myelevenia.home.quickmenu;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.myelevenia.MyQuasalixBigCategoryView;

/**
 * A quick-menu entry: the member hub's menu tile (icon, label and count badge).
 */
public class MenuItemView extends MyQuasalixBigCategoryView {
    public MenuItemView(Context context) {
        super(context);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(int iconResId) {
        setImageResource(iconResId);
    }

    /**
     * Member-info counts are doubles; the fraction is dropped.
     */
    public void setCount(double count) {
        setCount((long) count);
    }
}
