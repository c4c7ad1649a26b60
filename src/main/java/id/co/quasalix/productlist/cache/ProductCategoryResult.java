/*
 * Public-field container for one product listing result. It holds the total count, a price range,
 * product lists in several groupings, category and billboard entries, and brands. There are no
 * methods, so other code sets and reads every field directly.
 */
package id.co.quasalix.productlist.cache;

import com.google.gson.internal.LinkedTreeMap;

import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.cache.filter.Brand;

import java.util.List;

public class ProductCategoryResult {
    public String redirectUrl;
    /**
     * Typed as Gson's LinkedTreeMap, the map Gson builds for an untyped JSON object.
     */
    public LinkedTreeMap<String, Object> request;
    public String basePattern;
    public String thumbPattern;
    public List<String> noResultSuggestKwd;
    public String categoryPath;
    public long totalCount;
    public double minPrice;
    public double maxPrice;

    public String correctedKey;

    public List<Product> best;
    public List<Product> recommend;

    public List<Product> top100;
    public List<SearchBillboardItem> billboard;
    public List<SearchCategory> categorySrchList;
    public List<SearchProductItem> productList;

    public List<Product> products;
    public List<Brand> brandList;
}
