/*
 * Plain holder for a list of Product entries, with no behaviour of its own.
 */
package id.co.quasalix.productuser.myviews.cache;

import id.co.quasalix.cache.Product;

import java.util.List;

public class MyViewData {
    public List<Product> myviews;
}
