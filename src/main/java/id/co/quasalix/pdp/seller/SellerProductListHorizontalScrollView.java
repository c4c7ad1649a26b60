/*
 * Configures the shared horizontal product strip for seller products. Each item is a
 * SellerProductItemView, the first item is inset by the pointPadding dimension and no right margin
 * is added. All three analytics hooks return null for every item.
 */
package id.co.quasalix.pdp.seller;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;

public class SellerProductListHorizontalScrollView extends BaseProductListHorizontalScrollView {
    public SellerProductListHorizontalScrollView(Context context) {
        super(context);
    }

    public SellerProductListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SellerProductListHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SellerProductListHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getFirstLeftMargin() {
        // Converts the dimension to whole pixels for the current screen density.
        return getContext().getResources().getDimensionPixelSize(R.dimen.pointPadding);
    }

    @Override
    protected ProductItemView createItem() {
        return new SellerProductItemView(getContext());
    }

    /**
     * Category, action and label all return null, whatever the item or product.
     */
    @Override
    protected String getAnalitycsCategory(ProductItemView productItemView) {
        return null;
    }

    @Override
    protected String getAnalitycsAction(ProductItemView productItemView, Product product) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView productItemView, Product product) {
        return null;
    }

    @Override
    protected int getRightMargin() {
        // Zero, so no extra space follows items on the right side.
        return 0;
    }
}
