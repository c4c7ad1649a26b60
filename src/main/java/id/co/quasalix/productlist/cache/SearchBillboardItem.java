/*
 * Holds one billboard entry as three public strings, with no behaviour.
 */
package id.co.quasalix.productlist.cache;

public class SearchBillboardItem {
    public String url;
    public String txt;
    public String img;
}
