/*
 * Response payload holding the store list and its count.
 */
package id.co.quasalix.pdp.detail.sellerlocation.api;

import java.util.List;

public class SellerLocationDetail {
    public List<SellerLocation> productStoreList;
    public long totalCount;
}
