/*
 * A favourite shop entry built on Product. It adds the seller's name, logo, grade, best-seller
 * flag, best items and store identifiers used by FavSellerListView and FavSellerAdapter. The
 * adapter reuses the inherited wholeSaleSellerType as the edit-mode selection flag.
 */
package id.co.quasalix.productuser.sellerfav;

import id.co.quasalix.cache.Product;

import java.util.List;

public class FavSellerItem extends Product {
    public String nckNm;
    public String sellerShpLogoImgUrl;
    public String sellCrdtGrd;
    public boolean isBestSeller;
    public List<Product> bestItems;
    public int gradeCd;
    public String gradeName;
    public String memNo;
    public String buyCnt;
    public String sellerHmpgNo;
    public String url;
    public String sellerHmpgUrl;
}
