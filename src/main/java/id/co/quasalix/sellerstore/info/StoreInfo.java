/*
 * Wrapper that Gson fills from the store info response; it holds a single StoreInfoItem.
 */
package id.co.quasalix.sellerstore.info;

public class StoreInfo {
    public StoreInfoItem storeInfo;
}
