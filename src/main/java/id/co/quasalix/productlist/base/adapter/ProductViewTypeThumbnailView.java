/*
 * A grid-cell product card built on the list card with its own layout. After the list binding it
 * switches the official-store badge, review block and struck sell price to INVISIBLE instead of
 * GONE when absent, so every cell keeps the same space for them. setMargin is empty, so the image
 * frame keeps its layout margins and being selected adds none.
 */
package id.co.quasalix.productlist.base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;

public class ProductViewTypeThumbnailView extends ProductViewTypeListView {

    public ProductViewTypeThumbnailView(Context context) {
        super(context);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setData(Product product, int position) {
        // The parent has already set these views with GONE for absent values; the calls below
        // replace that with INVISIBLE.
        super.setData(product, position);

        if(ivOfficialStore != null) {
            ivOfficialStore.setVisibility(product.isOfficialStore ? VISIBLE : INVISIBLE);
        }

        if (llReview != null) {
            llReview.setVisibility(product.satisfaction > 0 ? VISIBLE : INVISIBLE);
        }

        tvSellerPrice.setVisibility(product.discountRate > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void setMargin() {

    }

    @Override
    protected void setEmartMargin() {
        // Clears only tvEMart's left margin, and needs its parent to be a LinearLayout, since the
        // params are cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvEMart.getLayoutParams();
        layoutParams.leftMargin = 0;
        tvEMart.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_view_type_thumbail;
    }
}
