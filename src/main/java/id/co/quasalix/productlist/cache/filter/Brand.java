/*
 * Pairs a brand code with its name; toString returns the name alone.
 */
package id.co.quasalix.productlist.cache.filter;

public class Brand {
    public String brandCode;
    public String brandName;

    @Override
    public String toString() {
        return brandName;
    }
}
