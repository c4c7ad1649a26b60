package id.co.quasalix.productuser.wishlist;

/**
 * One choice of the wish list filter (or the favourite sellers' sort): the label shown in the list
 * dialog and the code sent to the server.
 */
public class WishlistFilter {
    public String name;
    public String code;

    public WishlistFilter(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
