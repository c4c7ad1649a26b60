/*
 * Pairs a shipping code with its name, with no behaviour.
 */
package id.co.quasalix.productlist.cache.filter;

public class Shipping {
    public String shippingCd;
    public String shippingNm;
}
