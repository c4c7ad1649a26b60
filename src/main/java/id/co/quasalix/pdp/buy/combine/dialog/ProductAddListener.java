/*
 * Callback through which the add-on list reports a product chosen for adding.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import id.co.quasalix.cache.Product;

public interface ProductAddListener {
    void onAddProduct(Product product);
}
