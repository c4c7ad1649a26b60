/*
 * A single-column product card built on the thumbnail card, with its own layout and an image scale
 * of 3.0 instead of 1.5. setData puts back GONE, rather than the thumbnail's INVISIBLE, for the
 * official-store badge, review block and struck sell price, so absent items take no space.
 * setEmartMargin is emptied, so tvEMart keeps its layout margin.
 */
package id.co.quasalix.productlist.base.adapter;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;

public class ProductViewTypeSingleView extends ProductViewTypeThumbnailView {

    public ProductViewTypeSingleView(Context context) {
        super(context);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductViewTypeSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the parent binding, so these visibilities override the ones just set there.
     */
    @Override
    public void setData(Product product, int position) {
        super.setData(product, position);
        tvSellerPrice.setVisibility(product.discountRate > 0 ? VISIBLE : GONE);

        if(ivOfficialStore != null) {
            ivOfficialStore.setVisibility(product.isOfficialStore ? VISIBLE : GONE);
        }
        if (llReview != null) {
            llReview.setVisibility(product.satisfaction > 0 ? VISIBLE : GONE);
        }
    }

    @Override
    protected void setEmartMargin() {

    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_view_type_single;
    }

    @Override
    protected float getScale() {
        return 3.0f;
    }
}
