package id.co.quasalix.isipulsa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;

/**
 * Tab strip of the digital-product pages. The children of root are the tabs, in page order; each
 * carries its index as an Integer tag, which the click listener reads. Aqua (index 2) shows only
 * when the preload setting aquaShow is 1, as in PulseFullMenuView.
 */
public class PulseTabView extends FrameLayout {
    protected LinearLayout root;
    private HorizontalScrollView horizontalScrollView;

    public PulseTabView(Context context) {
        super(context);
        init();
    }

    public PulseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PulseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), getLayout(), this);
        root = findViewById(R.id.root);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        if (isInEditMode() || root.getChildCount() <= 2) return;
        Preload preload = AppData.getInstance(getContext()).getPreload();
        root.getChildAt(2).setVisibility(preload != null && preload.setting != null && preload.setting.aquaShow == 1 ? VISIBLE : GONE);
        setSelection(0);
    }

    /**
     * Tags every tab with its index and gives it the listener.
     */
    public void setListener(View.OnClickListener listener) {
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setTag(i);
            root.getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setSelection(int position) {
        for (int i = 0; i < root.getChildCount(); i++) root.getChildAt(i).setSelected(i == position);
    }

    /**
     * Scrolls the strip so that the tab at position shows.
     */
    public void scrollTo(int position) {
        if (horizontalScrollView == null || position < 0 || position >= root.getChildCount()) return;
        View tab = root.getChildAt(position);
        horizontalScrollView.post(() -> horizontalScrollView.smoothScrollTo(tab.getLeft(), 0));
    }

    protected int getLayout() {
        return R.layout.view_pulse_tab;
    }
}
