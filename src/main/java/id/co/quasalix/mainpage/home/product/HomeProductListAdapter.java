/*
 * Reuses the horizontal product-list adapter unchanged, except that each item is inflated from the
 * home-specific adapter_home_product layout.
 */
package id.co.quasalix.mainpage.home.product;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.productlisthorizontal.ProductListHorizontalAdapter;

public class HomeProductListAdapter extends ProductListHorizontalAdapter {

    public HomeProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_home_product;
    }

}
