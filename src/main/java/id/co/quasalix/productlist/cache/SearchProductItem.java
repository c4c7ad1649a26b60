/*
 * Flat record of one product row in a search result, with public fields and no methods. Apart from
 * the product number and the official-store flag, every value is kept as a String, prices and
 * Y/N-style flags included. Any parsing is therefore left to the code that reads it.
 */
package id.co.quasalix.productlist.cache;

public class SearchProductItem {
    public String selMthdCd;
    public String minorSelCnYn;
    public String wholeSaleSellerType;
    public boolean isOfficialStore;
    public long prdNo;
    public String prdNm;
    public String finalDscPrc;
    public String dcRate;
    public String baseImgUrl;
    public String selPrc;
    public String premiumItem;
    public String bgColorItem;
    public String freeShippingYn;
    public String dlvMthdCd;
    public String focusItem;
    public String mallPntYn;
    public String nckNm;
    public String mallPnt;
    public String buySatisfy;
    public String prdDtUrl;
    public String sellerPrdCd;
    public String prdEvlTotQty;
    public String dlvGrntYn;

}
