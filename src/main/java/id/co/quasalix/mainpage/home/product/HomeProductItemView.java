/*
 * Keeps all of ProductItemView's behaviour and changes only the layout resource that getLayout
 * returns, giving home strips their own card.
 */
package id.co.quasalix.mainpage.home.product;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * Product card of a home product strip.
 */
public class HomeProductItemView extends ProductItemView {

    public HomeProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_item_home;
    }
}
