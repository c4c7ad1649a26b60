/*
 * Shows a horizontal strip of product cards built from a Product list inside the single ViewGroup
 * child of this scroll view. setData clears that child and adds one ProductItemView per product,
 * up to a cap, setting width and margins and writing a 1-based position into each product. Images
 * are loaded 200 ms after a rebuild and again on every scroll. A click opens the product detail
 * page and sends the subclass's analytics event and an optional Mixpanel event. When isCircular is
 * on, touch moves past either end jump the strip to the opposite end.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.pdp.ProductDetailPageActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProductListHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Stored by setData, passed to each item, and sent as "Product_Position" in the Mixpanel
     * event.
     */
    protected String name;

    //region Constructor
    public BaseProductListHorizontalScrollView(Context context) {
        super(context);
    }

    public BaseProductListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProductListHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseProductListHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    //endregion

    protected ProductItemView createItem() {
        return new ProductItemView(getContext());
    }

    /**
     * Counts the cards in the inner container, not the direct children of this view, and returns 0
     * when the container is absent.
     */
    public int getCount() {
        if (getChildCount() == 0) return 0;
        return ((ViewGroup) getChildAt(0)).getChildCount();
    }

    public static void setProducts(BaseProductListHorizontalScrollView v, List<Product> list, String name, int maxItem) {
        // A maxItem of 0 means "use the class default" rather than "show nothing".
        if (maxItem == 0) maxItem = v.getMaxItem();
        v.setData(list, name, maxItem);
    }

    public void setData(List<Product> list) {
        setData(list, null);
    }

    public void setData(List<Product> list, String name) {
        setData(list, name, getMaxItem());
    }

    public void setData(List<Product> list, boolean loadImageFirstTime) {
        setData(list, null, getMaxItem(), loadImageFirstTime);
    }

    public void setData(List<Product> list, String name, int maxItem) {
        setData(list, name, maxItem, false);
    }

    /**
     * The name is stored even when there is no container to fill, and a null list clears the
     * container. At most min(list size, maxItem) cards are built; for example, 5 products with
     * maxItem 3 gives three cards with positions 1, 2 and 3.
     */
    public void setData(List<Product> list, String name, int maxItem, final boolean loadImageFirstTime) {
        this.name = name;
        if (getChildCount() == 0) return;

        ViewGroup vg = (ViewGroup) getChildAt(0);
        if (list == null) {
            vg.removeAllViews();
            return;
        }

        vg.removeAllViews();
        for (int i = 0; i < list.size() && i < maxItem; i++) {
            if (i < list.size()) {
                Product p = list.get(i);
                // The position is written into the caller's Product objects, so they carry it
                // after this call.
                p.index = i + 1;
                try {
                    ProductItemView v = createItem();
                    v.setTag(p);
                    v.setData(p, name);
                    v.setOnClickListener(this);
                    setItem(v);
                    vg.addView(v);
                    // The cast relies on the container handing out margin-capable layout params
                    // when views are added to it.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

                    // A width of 0 or less keeps the width from the item's own layout.
                    if (getItemWidth() > 0) {
                        params.width = getItemWidth();
                    }

                    // The first card is spaced from the strip's edge, and each later card is
                    // spaced from the card before it.
                    if (i == 0) {
                        params.leftMargin = getFirstLeftMargin();
                    } else {
                        params.leftMargin = getRightMargin();
                    }

                    // last item gets the same margin on its right side
                    if (i + 1 >= list.size() || i + 1 >= maxItem) {
                        params.rightMargin = params.leftMargin;
                    }
                    v.setLayoutParams(params);
                } catch (OutOfMemoryError e) {
                } // do nothing
            }
        }

        // Deferred by 200 ms so that image loading works on the freshly added cards; it then
        // scrolls back to the left end, so a rebuilt list always starts at its first card.
        vg.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadImage(loadImageFirstTime);
                fullScroll(View.FOCUS_LEFT);
            }
        }, 200);
    }

    protected void setItem(ProductItemView v) {
    }

    protected int getItemWidth() {
        return 0;
    }

    protected int getFirstLeftMargin() {
        return getResources().getDimensionPixelSize(R.dimen.productTitleMargin);
    }

    protected int getRightMargin() {
        // The integer arithmetic multiplies before dividing, so for an info margin of 16 px and an
        // elevation of 5 px the result is 16 - 15 / 2 = 16 - 7 = 9 px.
        return getResources().getDimensionPixelSize(R.dimen.productItemInfoMarginLeft) - getResources().getDimensionPixelSize(R.dimen.elevationProduct) * 3 / 2;
    }

    /**
     * Each scroll step asks every card to load its image, passing false for loadImageFirstTime.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        loadImage();
    }

    /**
     * The default cap of 999999 cards means the list size decides the count in practice.
     */
    protected int getMaxItem() {
        return 999999;
    }

    public void loadImage() {
        loadImage(false);
    }

    public void loadImage(boolean loadImageFirstTime) {
        if (getChildCount() == 0) return;

        ViewGroup vg = (ViewGroup) getChildAt(0);
        for (int i = 0, len = vg.getChildCount(); i < len; ++i) {
            // Every child is cast to ProductItemView, so the container must hold only cards added
            // by setData.
            ProductItemView pv = (ProductItemView) vg.getChildAt(i);
            pv.loadImageOnce(loadImageFirstTime, R.drawable.glide_product_place_holder, R.drawable.glide_product_place_holder);
        }
    }

    /**
     * Acts only on views tagged with a Product. The image view, its URL and the analytics event
     * come only from a ProductItemView, and the detail page opens only when that image view was
     * found. On API 21 and above, the image gets the transition name "pdp" plus the product number
     * before the page is opened.
     */
    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj instanceof Product) {
            Product p = (Product) obj;
            String url = null;
            GlideImageView iv = null;
            if (v instanceof ProductItemView) {
                ProductItemView piv = (ProductItemView) v;
                iv = piv.getImageView();
                if (Build.VERSION.SDK_INT >= 21)
                    iv.setTransitionName("pdp" + p.productNumber);
                url = iv.getImageUrl();

                // A null category from the subclass turns off the analytics event for that card.
                if (getAnalitycsCategory(piv) != null) {
                    HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getAnalitycsCategory(piv), getAnalitycsAction(piv, p), getAnalitycsLabel(piv, p), System.currentTimeMillis());
                }
            }

            if (iv != null)
                ProductDetailPageActivity.open(getContext(), p, url, iv);

            String mixPanelTracker = mixPanelTracker();
            // The Mixpanel event is sent only when a subclass returns a non-empty event name and
            // the app has a Mixpanel instance; a JSON error drops the event without stopping the
            // click.
            if (mixPanelTracker != null && mixPanelTracker.length() > 0) {
                try {
                    MixpanelAPI mMixpanel = AppData.getInstance(getContext()).getMixpanelAPI();
                    if (mMixpanel != null) {
                        JSONObject json = new JSONObject();
                        json.put("Product_ID", p.productNumber);
                        json.put("Product_Title", p.productName);
                        json.put("URL", p.link);
                        json.put("Product_Position", name);
                        mMixpanel.track(mixPanelTracker, json);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    protected abstract String getAnalitycsLabel(ProductItemView piv, Product p);

    protected abstract String getAnalitycsAction(ProductItemView piv, Product p);

    protected abstract String getAnalitycsCategory(ProductItemView v);

    /**
     * The default null turns off Mixpanel tracking.
     */
    protected String mixPanelTracker() {
        return null;
    }

    /**
     * Touch state shared between onTouchEvent and the idle poll in circular mode.
     */
    private float lastX;
    private boolean touchdown;
    private Runnable idleRunnable;
    private int prevScroll;

    protected boolean isCircular() {
        return false;
    }

    /**
     * deltaX = lastX - curX is positive when the finger moves left. If the finger moved more than
     * 10 px and the right edge of the viewport plus deltaX reaches the content width, the strip
     * jumps to its left end. For example, content 1000 px, width 400, scrollX 590, delta 15 gives
     * 1005 >= 1000. If deltaX plus scrollX drops below -10, the strip jumps to its right end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCircular()) {
            return super.onTouchEvent(ev);
        }

        float curX = ev.getX();
        float deltaX = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchdown = true;
                lastX = curX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchdown = false;
                setIdleRunnable();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives without a prior down only marks the touch as started,
                // because lastX could be stale from an earlier gesture.
                if (!touchdown) {
                    touchdown = true;
                } else {
                    deltaX = lastX - curX;
                    if (deltaX > 10) {
                        int left = getScrollX();
                        int width = getWidth();
                        deltaX += left + width;
                        if (deltaX >= getChildAt(0).getWidth()) {
                            fullScroll(View.FOCUS_LEFT);
                        }
                    } else if (deltaX + getScrollX() < -10) {
                        fullScroll(View.FOCUS_RIGHT);
                    }
                }
                lastX = curX;
                break;
        }

        // In every case the event still goes to the normal scroll handling, so dragging keeps
        // working in circular mode.
        return super.onTouchEvent(ev);
    }

    /**
     * Cancels any pending poll, then checks scrollX every 100 ms until two checks in a row read
     * the same value, and then calls idle with that position. prevScroll carries the last reading
     * from one check to the next.
     */
    private void setIdleRunnable() {
        if (idleRunnable != null) {
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }

        idleRunnable = new Runnable() {
            @Override
            public void run() {
                int currentScroll = getScrollX();
                if (prevScroll == currentScroll) {
                    idle(currentScroll);
                } else {
                    prevScroll = currentScroll;
                    setIdleRunnable();
                }
            }
        };
        postDelayed(idleRunnable, 100);
    }

    /**
     * Reached once scrolling has settled after a touch ends; it only writes a debug log.
     */
    private void idle(int currentScroll) {
        Log.d("BaseView", "test: " + currentScroll);
    }
}
