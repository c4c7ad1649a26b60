package id.co.quasalix.mainpage.home.deals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * Product card of a deals strip, with its discount badge.
 */
public class DealsProductItemView extends ProductItemView {

    public DealsProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_home_deals_product_item;
    }
}
