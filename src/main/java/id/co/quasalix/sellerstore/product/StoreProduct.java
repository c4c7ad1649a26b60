/*
 * A store's product page plus its categories; StoreProductApi prepends an All entry to the
 * categories.
 */
package id.co.quasalix.sellerstore.product;

import java.util.List;

public class StoreProduct {
    public StoreProductList productData;
    public List<StoreProductCategoryItem> categories;
}
