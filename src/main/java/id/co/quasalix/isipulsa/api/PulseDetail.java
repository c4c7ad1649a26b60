/*
 * Flat record of product detail fields parsed by PulseDetailApi. Every value, including prices and
 * stock counts such as selPrc, optionPrc and totStock, is kept as an unparsed string.
 */
package id.co.quasalix.isipulsa.api;

public class PulseDetail {
    public String bsnDealClf;
    public String dispCtgrNo;
    public String dlvDtlsMthdCd;
    public String dlvMthdCd;
    public String iscpn;
    public String ldispCtgrNo;
    public String mobileYn;
    public String msg;
    public String mstrPrdNo;
    public String optionPrc;
    public String optionStckNo;
    public String optionStockHid;
    public String prdMinorYn;
    public String prdNo;
    public String prdStckNo;
    public String result;
    public String selMnbdNo;
    public String selMthdCd;
    public String selPrc;
    public String selStatCd;
    public String totPrdPrc;
    public String totPrdStckNo;
    public String totStock;
}
