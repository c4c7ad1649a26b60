/*
 * Callback through which a cart row reports the product removed by the user.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import id.co.quasalix.cache.Product;

public interface ProductCartListener {
    void onRemove(Product product);
}
