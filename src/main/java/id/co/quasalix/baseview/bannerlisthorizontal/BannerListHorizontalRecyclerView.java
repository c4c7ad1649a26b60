/*
 * A horizontal banner list with nested scrolling turned off. A subclass supplies its adapter
 * through createAdapter, and items are spaced by a decoration sized from a dimension resource.
 */
package id.co.quasalix.baseview.bannerlisthorizontal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import id.co.quasalix.R;

public abstract class BannerListHorizontalRecyclerView extends RecyclerView {
    protected BannerListHorizontalAdapter adapter;
    public BannerListHorizontalRecyclerView(Context context) {
        super(context);
        init();
    }

    public BannerListHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerListHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this after the superclass constructor. So createAdapter runs before
     * a subclass's own field initializers and constructor body, and must not depend on them.
     */
    protected void init() {
        adapter = createAdapter();
        ViewCompat.setNestedScrollingEnabled(this, false);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The dimension is cut down to whole pixels by the int cast.
        int margin = (int)getResources().getDimension(R.dimen.marginTopBottomSearchTag);
        addItemDecoration(new LayoutMarginDecoration(1, margin));
        setAdapter(adapter);
    }

    protected abstract BannerListHorizontalAdapter createAdapter();
}
