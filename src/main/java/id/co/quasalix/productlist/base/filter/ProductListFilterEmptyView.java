/*
 * A hidden placeholder view for a product list with no results, holding a no-result image and a
 * clear-filter control whose click handler the caller supplies.
 */
package id.co.quasalix.productlist.base.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import id.co.quasalix.R;

public class ProductListFilterEmptyView extends FrameLayout {
    private View view;

    public ProductListFilterEmptyView(Context context) {
        super(context);
        init();
    }

    public ProductListFilterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListFilterEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductListFilterEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        // The layout is inflated into this frame, and the returned root is kept for setListener.
        view = inflate(getContext(), R.layout.view_product_list_filter_empty, this);

        if (isInEditMode()) {
            return;
        }

        // The image is skipped in the layout editor, and an out-of-memory error while loading it
        // leaves the view without the image.
        try {
            ((ImageView) findViewById(R.id.ivEmoticon)).setImageResource(R.drawable.icon_empty_noresult);
        } catch (OutOfMemoryError e) {
            // leave the view without the image when it cannot be decoded
        }
        // The view starts hidden, and its visibility is left to the caller.
        setVisibility(View.GONE);
    }

    public void setListener(OnClickListener listener) {
        view.findViewById(R.id.llClearFilter).setOnClickListener(listener);
    }
}
