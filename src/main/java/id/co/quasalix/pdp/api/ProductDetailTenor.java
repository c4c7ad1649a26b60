/*
 * Plain holder pairing a tenor with a price, both long.
 */
package id.co.quasalix.pdp.api;

public class ProductDetailTenor {

    public long tenor;
    public long price;
}
