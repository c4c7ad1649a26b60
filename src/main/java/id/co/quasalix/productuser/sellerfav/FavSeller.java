/*
 * One page of favourite shops as decoded by FavSellerApi, plus the overall count.
 */
package id.co.quasalix.productuser.sellerfav;

import java.util.List;

public class FavSeller {
    public List<FavSellerItem> shopList;
    public long totalRow;
}
