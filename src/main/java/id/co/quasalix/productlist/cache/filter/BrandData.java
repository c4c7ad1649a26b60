/*
 * Wraps a brand list in a single field, with no behaviour.
 */
package id.co.quasalix.productlist.cache.filter;

import java.util.List;

public class BrandData {
    public List<Brand> brandList;
}
