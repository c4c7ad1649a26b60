/*
 * Gson target for the wishlist count reply, holding two string fields.
 */
package id.co.quasalix.pdp.toolbar;

public class WishlistCount {
    public String result;
    public String prdWishCount;
}
