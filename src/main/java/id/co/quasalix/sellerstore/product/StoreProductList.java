/*
 * One page of products with the total count, page size and page number that came with it.
 */
package id.co.quasalix.sellerstore.product;

import id.co.quasalix.cache.Product;

import java.util.List;

public class StoreProductList {
    public List<Product> products;
    public long totalCount;
    public long pageSize;
    public long pageNum;
}
