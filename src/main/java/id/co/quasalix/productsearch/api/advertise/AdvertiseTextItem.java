/*
 * Gson-mapped advertisement entry that pairs the text string TXT with a URL string.
 */
package id.co.quasalix.productsearch.api.advertise;

public class AdvertiseTextItem {
    public String TXT;
    public String URL;
}
