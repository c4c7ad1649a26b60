/*
 * Holds a delivery option's param, query and text; toString returns the text.
 */
package id.co.quasalix.productlist.cache.filter;

public class DeliveryItem {
    public String param;
    public String query;
    public String text;

    @Override
    public String toString() {
        return text;
    }
}
