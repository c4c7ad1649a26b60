package id.co.quasalix.mainpage.home.deals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.product.HomeProductListView;

/**
 * The home's deals row: the product row with the deal item layout.
 */
public class HomeDealsProductListView extends HomeProductListView {

    public HomeDealsProductListView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_home_deals_product_list;
    }
}
