/*
 * Plain data holder for one last-order entry: seller identifiers, display fields and products.
 */
package id.co.quasalix.productuser.lastorder;

import id.co.quasalix.cache.Product;

import java.util.List;

public class LastOrderItem {

    public long buyCnt;
    public String addFavStore, nckNm, memNo, sellerHmpgNo, sellerShpLogoImgUrl;
    public List<Product> productList;
    public String url;
}
