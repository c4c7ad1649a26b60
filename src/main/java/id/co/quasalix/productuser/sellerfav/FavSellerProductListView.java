/*
 * A horizontal product strip for favourite sellers that gives its base list view a
 * FavSellerProductItemView for each item it creates and returns null from all three analytics
 * hooks. The four constructors mirror the standard Android view constructors, so the view can be
 * built in code or inflated from layout XML.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;

public class FavSellerProductListView extends BaseProductListHorizontalScrollView {

    public FavSellerProductListView(Context context) {
        super(context);
    }

    public FavSellerProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavSellerProductListView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public FavSellerProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The category, action and label hooks all return null, whatever item view or product is
     * passed, so no analytics text is supplied.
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

    /**
     * Each call returns a new FavSellerProductItemView bound to this view's context.
     */
    @Override
    protected ProductItemView createItem() {
        return new FavSellerProductItemView(getContext());
    }
}
