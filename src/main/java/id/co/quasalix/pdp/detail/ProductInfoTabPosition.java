/*
 * Names the four product info tabs, used as view tags and keys.
 */
package id.co.quasalix.pdp.detail;

public enum ProductInfoTabPosition {
    ProductDetail,

    Review,

    QA,

    Seller
}
