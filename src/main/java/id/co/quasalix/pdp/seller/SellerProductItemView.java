package id.co.quasalix.pdp.seller;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * A product card of the product page's rows (the seller's other products, related products),
 * drawn with the seller-product card layout.
 */
public class SellerProductItemView extends ProductItemView {

    public SellerProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_seller_product_item;
    }
}
