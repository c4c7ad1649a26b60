/*
 * Gson-mapped keyword entry whose only string is in field c.
 */
package id.co.quasalix.productsearch.api;

public class KeywordItem {
    public String c;
}
