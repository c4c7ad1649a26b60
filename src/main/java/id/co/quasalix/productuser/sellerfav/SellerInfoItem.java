/*
 * A product record for seller info with a best-seller flag, plus a helper that removes one
 * matching favourite-seller entry from a list.
 */
package id.co.quasalix.productuser.sellerfav;

import id.co.quasalix.cache.Product;

import java.util.List;

public class SellerInfoItem extends Product {
    /**
     * penentu apakah status punya "best seller", true==punya, false==tidak punya
     * */
    public boolean isBestSeller;

    /**
     * Compares product numbers ignoring case and removes only the first match; a null list,
     * product or product number leaves the list unchanged.
     */
    public static void removeFavSeller(List<FavSellerItem> list, Product wishlist) {
        if(list==null || wishlist == null || wishlist.productNumber == null){
            return;
        }

        for(int i=0; i<list.size(); i++){
            FavSellerItem tmp = list.get(i);
            if(wishlist.productNumber.equalsIgnoreCase(tmp.productNumber)){
                list.remove(i);
                return;
            }
        }
    }
}
