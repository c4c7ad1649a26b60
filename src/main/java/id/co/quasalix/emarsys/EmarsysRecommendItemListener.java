/*
 * Callback that receives the Product list from EmarsysSingleton.sendRecommendedItem.
 */
package id.co.quasalix.emarsys;

import id.co.quasalix.cache.Product;

import java.util.List;

public interface EmarsysRecommendItemListener {
    void onComplete(List<Product> result);
}
