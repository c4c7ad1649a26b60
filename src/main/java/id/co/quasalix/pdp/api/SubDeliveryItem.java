/*
 * Entry of ProductDetailDeliveryItem.subDel: value, name, param and numeric cost.
 */
package id.co.quasalix.pdp.api;

public class SubDeliveryItem {

    public String value;
    public String name;
    public String param;
    public double cost;

}
