/*
 * Holds the product list parsed from a wishlist API response.
 */
package id.co.quasalix.productuser.wishlist;

import java.util.List;

public class Wishlist {
    public List<ProductWishList> productList;
}
