/*
 * A horizontal RecyclerView that owns one ProductAdapter, created lazily by whichever of setData
 * or setListener runs first. setData replaces the adapter's items and, 200 ms later, calls
 * loadImage. loadImage turns on the adapter's visible flag only if the view is then on screen,
 * which rebinds all rows.
 */
package id.co.quasalix.baseview.horizproduct;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.Product;

import java.util.List;

public class ProductRecyclerView extends RecyclerView {
    private ProductAdapter productAdapter;

    public ProductRecyclerView(Context context) {
        super(context);
        init();
    }

    public ProductRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skips the layout manager in the layout editor preview.
        if (!isInEditMode()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            setLayoutManager(linearLayoutManager);
        }
    }

    public void setData(List<Product> productList) {
        setData(productList, null);
    }

    public void setData(List<Product> productList, String label) {
        // Items are cleared before the new list is set, so each call replaces the previous content
        // rather than appending.
        initAdapter();
        productAdapter.clear();
        productAdapter.setList(productList);
        productAdapter.notifyDataSetChanged();
        // Runs after a 200 ms delay, so the visibility check happens after the data change has
        // been posted; if the view is off screen then, the flag stays off until loadImage is
        // called again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadImage();
            }
        }, 200);
    }

    public void loadImage() {
        // The null check covers a call before setData or setListener has created the adapter.
        if ((productAdapter != null) && isViewOnScreen()) productAdapter.setVisible();

    }

    public boolean isViewOnScreen() {
        Rect scrollBounds = new Rect();
        // getLocalVisibleRect overwrites this rect, so only its boolean counts: true when any part
        // of the view is visible.
        getHitRect(scrollBounds);
        return getLocalVisibleRect(scrollBounds);
    }

    public void setListener(MyRecyclerViewAdapterListener listener) {
        initAdapter();
        productAdapter.setListener(listener);
    }

    private void initAdapter() {
        // Guarantees a single adapter per view, so a listener set before the data stays attached
        // after setData.
        if (productAdapter == null) {
            productAdapter = new ProductAdapter(getContext());
            setAdapter(productAdapter);
        }

    }

}
