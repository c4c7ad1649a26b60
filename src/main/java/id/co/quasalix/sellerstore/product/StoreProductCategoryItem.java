/*
 * A category option whose toString returns its display name, so string conversion shows the name
 * directly.
 */
package id.co.quasalix.sellerstore.product;

public class StoreProductCategoryItem {
    public String code;
    public String name;
    public long use;

    @Override
    public String toString() {
        return name;
    }
}
