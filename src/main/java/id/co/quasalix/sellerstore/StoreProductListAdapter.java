/*
 * A product list adapter that returns null in place of header layouts.
 */
package id.co.quasalix.sellerstore;

import android.content.Context;

import id.co.quasalix.productlist.base.ProductListAdapter;

public class StoreProductListAdapter extends ProductListAdapter {
    public StoreProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

}
