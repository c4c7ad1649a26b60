package id.co.quasalix.productuser.lastorder;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * One product bought from the seller in LastOrderProductListView's strip, in the favourite-seller
 * strip's item layout (view_fav_seller_product_item).
 */
public class LastOrderProductItemView extends ProductItemView {

    public LastOrderProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fav_seller_product_item;
    }
}
