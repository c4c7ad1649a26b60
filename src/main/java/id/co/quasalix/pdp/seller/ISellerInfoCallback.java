/*
 * Declares a single callback that receives a SellerStoreData value.
 */
package id.co.quasalix.pdp.seller;

import id.co.quasalix.sellerstore.SellerStoreData;

public interface ISellerInfoCallback {
    void onLoaded(SellerStoreData sellerStoreData);
}
