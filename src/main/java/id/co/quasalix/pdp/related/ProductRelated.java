/*
 * Gson target for one related product item, later copied into a Product.
 */
package id.co.quasalix.pdp.related;

public class ProductRelated {
    public String link;
    public double price;
    public String productrecoid;
    public String title;
    public String zoom_image;
}
