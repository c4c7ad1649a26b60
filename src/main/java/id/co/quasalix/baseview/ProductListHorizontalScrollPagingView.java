/*
 * Horizontal product strip that shows two items per width and snaps to the nearest item after the
 * finger lifts. The width is fixed lazily on the first setData: the view's width, then the device
 * width, then 400. Touch down or move cancels any pending snap. Up or cancel starts a poll every
 * 100 ms that compares the scroll offset with the previous sample, and it smooth-scrolls to a
 * multiple of the item width once two samples match.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.util.QuasalixUtil;

import java.util.List;

public class ProductListHorizontalScrollPagingView extends BaseProductListHorizontalScrollView {

    /**
     * Stays 0 until the first setData; after that it is never recomputed, so later size changes do
     * not affect item width.
     */
    private int width;
    /**
     * Scroll offset sampled at the previous poll, and -1 after init or after a snap.
     */
    private int scrollX;
    /**
     * The pending snap check; each new one cancels the old one first, so at most one is posted.
     */
    private Runnable runnable;

    public ProductListHorizontalScrollPagingView(@NonNull Context context) {
        super(context);
    }

    public ProductListHorizontalScrollPagingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListHorizontalScrollPagingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductListHorizontalScrollPagingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        scrollX = -1;
    }

    @Override
    public void setData(List<Product> products, String type, int limit) {
        if (width == 0) {
            width = getWidth();
            if (width == 0) width = QuasalixUtil.getDeviceWidth(getContext());
            if (width == 0) width = 400;
            // Calls this override once more, and since width is now non-zero that call goes
            // straight to super.setData.
            setData(products, type, limit);
        } else super.setData(products, type, limit);
    }

    @Override
    protected int getItemWidth() {
        // Two items per width, for example 1080 gives 540.
        return width / 2;
    }

    @Override
    protected int getRightMargin() {
        // The dimension is truncated to whole pixels.
        return (int) getContext().getResources().getDimension(R.dimen.marginhorizpaging);
    }

    @Override
    protected int getFirstLeftMargin() {
        return 0;
    }

    @Override
    protected String getAnalitycsAction(ProductItemView view, Product data) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView view, Product data) {
        return null;
    }

    @Override
    protected String getAnalitycsCategory(ProductItemView view) {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A new touch cancels the pending snap, so the snap does not fight the finger.
                if (runnable != null) {
                    removeCallbacks(runnable);
                    runnable = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                break;
        }
        // Events always pass on to super, so normal scrolling and flinging still work.
        return super.onTouchEvent(event);
    }

    private void onActionUp() {
        if (runnable != null) {
            removeCallbacks(runnable);
            runnable = null;
        }
        // wait until scrolling stops, then snap to the nearest item
        postDelayed(runnable = () -> {
            // -1 never equals an offset of zero or more, so a snap needs at least two polls, at
            // least 200 ms after release.
            if (scrollX == getScrollX()) {
                scrollX = -1;
                // Rounds to the nearest item boundary: with item width 540, offset 800 gives
                // 800/540 ≈ 1.48, which rounds to 1 and scrolls to 540, while 900 gives 1.67,
                // rounds to 2 and scrolls to 1080.
                int leftPadding = getItemWidth() * Math.round(getScrollX() * 1.0f / getItemWidth());
                smoothScrollTo(leftPadding, 0);
            } else {
                scrollX = getScrollX();
                // Still moving: records the offset and posts another check 100 ms later.
                onActionUp();
            }
        }, 100);
    }

}
