/*
 * Order list adapter with no behaviour of its own. Each constructor passes its arguments unchanged
 * to ProductAdapter, so row layout, product binding and item storage all come from that base
 * class.
 */
package id.co.quasalix.myelevenia.order;

import android.content.Context;

import id.co.quasalix.baseview.productlist.ProductAdapter;
import id.co.quasalix.cache.Product;

import java.util.List;

public class OrderAdapter extends ProductAdapter{
    public OrderAdapter(Context context, int resource) {
        super(context, resource);
    }

    public OrderAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    /**
     * The array and List forms hand the products straight to ProductAdapter; this class keeps no
     * reference of its own to them.
     */
    public OrderAdapter(Context context, int resource, Product[] objects) {
        super(context, resource, objects);
    }

    public OrderAdapter(Context context, int resource, int textViewResourceId, Product[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public OrderAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
    }

    public OrderAdapter(Context context, int resource, int textViewResourceId, List<Product> objects) {
        super(context, resource, textViewResourceId, objects);
    }

}
