package id.co.quasalix.productuser.sellerfav;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * One best item of a favourite seller in FavSellerProductListView's strip, in the bound layout
 * view_fav_seller_product_item.
 */
public class FavSellerProductItemView extends ProductItemView {

    public FavSellerProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fav_seller_product_item;
    }
}
