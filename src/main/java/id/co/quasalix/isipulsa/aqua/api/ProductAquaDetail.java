/*
 * Gson target for the Aqua product detail response. Every field is kept as the String the server
 * sends, including prices, stock counts and flags, so callers parse any numbers themselves.
 */
package id.co.quasalix.isipulsa.aqua.api;

public class ProductAquaDetail {
    public String result;
    public String prdNo;
    public String mstrPrdNo;
    public String prdTypCd;
    public String selStatCd;
    public String selPrc;
    public String selMnbdNo;
    public String dispCtgrNo;
    public String bsnDealClf;
    public String msg;
    public String visitDlvYn;
    public String mobileYn;
    public String ldispCtgrNo;
    public String totPrdStckNo;
    public String iscpn;
    public String prdMinorYn;
    public String isMinor;
    public String dlvDtlsMthdCd;
    public String dlvMthdCd;
    public String mnfcDyCode;
    public String totPrdPrc;
    public String memNo;
    public String memId;
    public String totStock;
    public String abrdBrandYN;
    public String bookYn;
    public String selMthdCd;
}
