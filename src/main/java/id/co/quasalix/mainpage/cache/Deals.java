/*
 * Cached deals section as three product lists: shocking, daily and brand.
 */
package id.co.quasalix.mainpage.cache;

import id.co.quasalix.cache.Product;

import java.util.List;

public class Deals {
    public List<Product> shocking;
    public List<Product> daily;
    public List<Product> brand;
}
