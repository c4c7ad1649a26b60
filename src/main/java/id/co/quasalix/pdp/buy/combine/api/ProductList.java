/*
 * Parsed combine-delivery product list, filled by ProductListApi: weight totals, the products, and
 * option blocks keyed by option id.
 */
package id.co.quasalix.pdp.buy.combine.api;

import java.util.List;
import java.util.Map;

public class ProductList {
    public double PRD_WGHT_TOT;
    public double DLV_LIMIT_WEIGHT;
    public List<ProductListItem> PRODUCT_LIST;
    public Map<String, ProductOptionList> PRD_OPT;
    public boolean success;
}
