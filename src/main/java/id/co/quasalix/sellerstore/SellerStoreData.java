/*
 * Holds the cached info and products of one seller, with checks that a cached entry belongs to the
 * expected seller before it is used.
 */
package id.co.quasalix.sellerstore;

import id.co.quasalix.sellerstore.info.StoreInfoItem;
import id.co.quasalix.sellerstore.product.StoreProduct;

public class SellerStoreData {
    public StoreInfoItem storeInfo;
    public StoreProduct storeProduct;

    public boolean isValidStore(String memNo) {
        // The match ignores case, and a null memNo argument gives false, since
        // equalsIgnoreCase(null) returns false.
        return storeInfo != null && storeInfo.memNo != null && storeInfo.memNo.equalsIgnoreCase(memNo);
    }

    /**
     * Beyond a matching seller and home page number, the product list itself must be present.
     */
    public boolean isValidStoreProduct(String memNo, String sellerHomeNo) {
        return storeInfo != null && storeInfo.memNo != null && storeInfo.memNo.equalsIgnoreCase(memNo) &&
                storeInfo.sellerHomePageNo != null && storeInfo.sellerHomePageNo.equalsIgnoreCase(sellerHomeNo) &&
                storeProduct != null && storeProduct.productData != null && storeProduct.productData.products != null;
    }
}
