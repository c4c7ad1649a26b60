/*
 * Reuses the horizontal product list adapter, supplying the home-deal product layout for each
 * item.
 */
package id.co.quasalix.mainpage.home.deals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.productlisthorizontal.ProductListHorizontalAdapter;

public class HomeDealsProductListAdapter extends ProductListHorizontalAdapter {

    public HomeDealsProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_home_deal_product;
    }

}
