/*
 * Single-column product cell that reuses the thumbnail cell's sizing and binding with its own
 * layout, then hides empty rating and discount rows completely.
 */
package id.co.quasalix.baseview.productlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;

public class ProductViewTypeSingleView extends ProductViewTypeThumbnailView {
    public ProductViewTypeSingleView(Context context) {
        super(context);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_view_type_single;
    }

    /**
     * Runs after super.setData and replaces the thumbnail cell's INVISIBLE with GONE, so an empty
     * rating or sell price takes no space.
     */
    @Override
    public void setData(Product product, int w, int position) {
        super.setData(product, w, position);

        tvSellerPrice.setVisibility(product.discountRate > 0 ? View.VISIBLE : View.GONE);
        if (llReview != null) {
            llReview.setVisibility(product.satisfaction > 0 ? View.VISIBLE : View.GONE);
        }
    }
    
    @Override
    protected float getScale() {
    	return 2f;
    }
}
