/*
 * A RecyclerView that lays products out on a grid whose column count comes from the attached
 * ProductListBaseAdapter, with header and footer rows spanning the full width. relayout() re-reads
 * that count after the adapter changes it, optionally animating the move. With a listener set,
 * touch events report the start of a scroll. After the finger lifts, a polling runnable reports
 * the end once the vertical offset stops changing, passing the last deltas recorded by onScrolled,
 * which also reports reaching the top.
 */
package id.co.quasalix.productlist.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.recycler.ProductListBaseAdapter;
import id.co.quasalix.productlist.ProductListRecyclerListener;

public class ProductListRecycleView extends RecyclerView {
    private GridLayoutManager gridLayoutManager;
    private boolean canAnimate;
    private int lastDx;
    private int lastDy;
    private ProductListRecyclerListener listener;

    public ProductListRecycleView(Context context) {
        super(context);
        init();
    }

    public ProductListRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The grid starts with 2 columns; setAdapter and relayout replace that with the adapter's
     * count. Two decorations add the width and height dividers between cells.
     */
    private void init() {
        if(isInEditMode()) {
            return;
        }

        canAnimate = true;
        setLayoutManager(gridLayoutManager = new WrapperGridLayoutManager(getContext(), 2));
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_width_product_list);
        ProductListDividerItemDecoration productListDividerItemDecoration = new ProductListDividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        productListDividerItemDecoration.setDrawable(divider);
        addItemDecoration(productListDividerItemDecoration);

        divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_height_product_list);
        ProductListDividerItemDecoration dividerItemDecoration = new ProductListDividerItemDecoration(getContext(),  DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(divider);
        addItemDecoration(dividerItemDecoration);
    }

    public void setCanAnimate(boolean canAnimate) {
        this.canAnimate = canAnimate;
    }

    /**
     * Does nothing without an adapter. beginDelayedTransition must run before the span count
     * changes so ChangeBounds captures the old positions and animates rows to the new ones over
     * 125 ms. notifyDataSetChanged then rebinds every row for the new column count.
     */
    public void relayout() {
        if(getAdapter() == null) {
            return;
        }

        ProductListBaseAdapter productListBaseAdapter = (ProductListBaseAdapter)getAdapter();

        // With canAnimate false or below KITKAT the transition is skipped and rows jump straight
        // to the new layout.
        if (canAnimate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(125);
            changeBounds.setInterpolator(new DecelerateInterpolator());
            TransitionManager.beginDelayedTransition(this, changeBounds);
        }

        gridLayoutManager.setSpanCount(productListBaseAdapter.getNumColumn());
        productListBaseAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter must be a ProductListBaseAdapter or null because of the cast. The lookup gives
     * headers and footers the full column count and each product one cell. For example, with 2
     * headers, 10 products, 1 footer and 2 columns, positions 0 and 1 span 2, positions 2 to 11
     * span 1, and position 12 spans 2.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        final ProductListBaseAdapter productListAdapter = (ProductListBaseAdapter) adapter;
        if (productListAdapter != null) {
            gridLayoutManager.setSpanCount(productListAdapter.getNumColumn());
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(position < productListAdapter.getItemHeaderCount()) {
                        return productListAdapter.getNumColumn();
                    }

                    // Positions at or past the header and list counts combined are footers; the
                    // count check makes them full-width only when a footer exists.
                    if(productListAdapter.getItemFooterCount() > 0 && position >= productListAdapter.getItemHeaderCount() + productListAdapter.getItemListCount()) {
                        return productListAdapter.getNumColumn();
                    }

                    return 1;
                }
            });
        }

        super.setAdapter(adapter);
    }

    /**
     * Keeps the latest deltas for checkIdle to report. onFlingTop fires when item 0 is both the
     * first visible and the first completely visible item and dy is below the threshold dimension.
     * Scrolling up gives a negative dy, so any upward scroll that reaches the top passes.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        lastDy = dy;
        lastDx = dx;

        if(listener != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
            if (layoutManager != null) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && layoutManager.findFirstVisibleItemPosition() == 0 &&
                        dy < getResources().getDimensionPixelSize(R.dimen.thresholdIntervalFlingTopSellerStore)) {
                    listener.onFlingTop();
                }
            }
        }
    }

    /**
     * touchDown marks a gesture in progress so onStartScroll is reported once per gesture.
     * lastScrollY is the offset from the previous idle sample, and idleRunnable is the pending
     * check, kept so it can be removed.
     */
    private boolean touchDown;
    private int lastScrollY;
    private Runnable idleRunnable;
    /**
     * Without a listener events pass straight through. A MOVE also reports a start when no DOWN
     * reached this method, and it cancels any pending idle check so a renewed drag is not reported
     * as ended. UP and CANCEL sample the offset and start polling. Every event still reaches the
     * superclass, so scrolling itself is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(listener == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN :
                touchDown = true;
                listener.onStartScroll();
                break;
            case MotionEvent.ACTION_MOVE :
                if(!touchDown) {
                    touchDown = true;
                    listener.onStartScroll();
                }
                if(idleRunnable != null) {
                    removeCallbacks(idleRunnable);
                    idleRunnable = null;
                }
                break;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                touchDown = false;
                lastScrollY = computeVerticalScrollOffset();
                checkIdle();
                break;
        }


        return super.onTouchEvent(ev);
    }

    public void setListener(ProductListRecyclerListener listener) {
        this.listener = listener;
    }

    // Re-checks the scroll position until it stops changing, then reports the end of scrolling.
    private void checkIdle() {
        // Removing the earlier check keeps only one runnable pending.
        if(idleRunnable != null) {
            removeCallbacks(idleRunnable);
        }

        // Samples every 200 ms. Example: an offset of 800 at UP, then 1100, then 1100 gives one
        // repost followed by onEndScroll with the last dx and dy. Only the vertical offset is
        // compared.
        postDelayed(idleRunnable = () -> {
            if(computeVerticalScrollOffset() == lastScrollY) {
                listener.onEndScroll(lastDx, lastDy);
            } else {
                lastScrollY = computeVerticalScrollOffset();
                checkIdle();
            }
        }, 200);
    }
}
