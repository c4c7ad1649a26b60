/*
 * A wishlist product record with wish status, sequence and flag fields, plus a helper that drops
 * one matching entry from a wishlist.
 */
package id.co.quasalix.productuser.wishlist;

import id.co.quasalix.cache.Product;

import java.util.List;

public class ProductWishList extends Product {
    public String wishStatus;
    public String wishPrdSeq;
    public boolean isWishList;

    /**
     * Removes only the first case-insensitive product-number match and returns at once, so later
     * duplicates stay; null inputs are ignored.
     */
    public static void removeWishlist(List<ProductWishList> list, Product wishlist) {
        if(list==null || wishlist == null || wishlist.productNumber == null){
            return;
        }

        for(int i=0; i<list.size(); i++){
            ProductWishList tmp = list.get(i);
            if(wishlist.productNumber.equalsIgnoreCase(tmp.productNumber)){
                list.remove(i);
                return;
            }
        }
    }
}
