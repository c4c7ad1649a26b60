/*
 * Fields of one store's info as parsed from the response; SellerStoreData compares memNo and
 * sellerHomePageNo to decide whether a cached entry belongs to the requested seller.
 */
package id.co.quasalix.sellerstore.info;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class StoreInfoItem {
    public String memNo;
    public String logoImg;
    public String bannerImg;
    public String storeName;
    public String successTrans;
    public String lastOnline;
    public int rating;
    public int gradeCd;
    public String gradeName;
    public String deliveryTime;
    public String processTime;
    public String returnAddr;
    public String wHouseAddr;
    public String sellerHomePageNo;
    public boolean isFavorite;
    public boolean isOfficialStore;
    public boolean isBestSeller;
    public List<BannerItem> bannerList;
    public String sortCd;

}
