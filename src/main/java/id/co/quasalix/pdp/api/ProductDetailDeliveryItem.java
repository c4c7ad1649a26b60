/*
 * Describes one delivery option of a product and derives from its codes and costs whether it can
 * be calculated and which description line it gives. Cost strings are parsed with
 * ConvertUtil.moneytoDouble and formatted back with ConvertUtil.doubleToMoney.
 */
package id.co.quasalix.pdp.api;

import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class ProductDetailDeliveryItem {

    public String dlvEtprsCd;
    public String dlvEtprsNm;
    public String dlvMthdCd;
    public String minTariffDlvCst;
    public String dlvFixCst;
    public String stdCdtFreeCst;
    public String bnfCdtFreeDlvCst;
    public String dlvTnc;
    public String dlvTncTitle;
    public String dlvTncAgreement;
    public String maxWeightErrorMessage;
    public String undlvAreaCnt;
    public double maxWeight;
    public boolean canCombine;
    public String appCdtFreeYn;
    public String dlvDtlsMthdCd;
    public String dlvInfo;
    public List<SubDeliveryItem> subDel;
    public String freeShippingYn;
    public String drtDlvFeeOptClfCd;
    public String warehouseAddrInOut;
    public String gosendMethod;

    /**
     * String form is dlvEtprsNm, which may be null.
     */
    @Override
    public String toString() {
        return dlvEtprsNm;
    }

    /**
     * Checks run in order and the first hit returns false: isGojek, freeShippingYn "Y",
     * warehouseAddrInOut "OUT", method "01" with zero minTariffDlvCst, method "05" with zero
     * dlvFixCst, then a null or empty dlvEtprsCd. Example: method "05" with dlvFixCst parsing to 0
     * gives false even when dlvEtprsCd is set.
     */
    public boolean canCalculate() {
        if(isGojek()) {
            return false;
        }
        if("Y".equalsIgnoreCase(freeShippingYn)){
            return false;
        }
        if("OUT".equalsIgnoreCase(warehouseAddrInOut)){
            return false;
        }
        double dlvFixCstFloat = ConvertUtil.moneytoDouble(dlvFixCst);
        double minTariffDlvCstFloat = ConvertUtil.moneytoDouble(minTariffDlvCst);

        if("01".equalsIgnoreCase(dlvMthdCd)){
            if(minTariffDlvCstFloat == 0d){
                return false;
            }
        } else if ("05".equalsIgnoreCase(dlvMthdCd)){
            if(dlvFixCstFloat == 0d){
                return false;
            }
        }
        if(dlvEtprsCd == null || dlvEtprsCd.length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True only when dlvMthdCd is "06" and dlvDtlsMthdCd is "05", both compared
     * case-insensitively.
     */
    public boolean isGojek() {
        return "06".equalsIgnoreCase(dlvMthdCd) && "05".equalsIgnoreCase(dlvDtlsMthdCd);
    }

    /**
     * A non-zero dlvFixCst is used first only when appCdtFreeYn is not "Y"; otherwise the method
     * code picks the amount. Example: method "05", dlvFixCst 10000 and appCdtFreeYn "Y" skip the
     * first branch and return the "mulai dari" text with dlvFixCst; any method code other than
     * "01" or "05" ends with dlvInfo.
     */
    public String getDesc(){

        if(isGojek()) {
            return dlvInfo;
        }

        if("Y".equalsIgnoreCase(freeShippingYn)){
            return "Gratis";
        }

        double dlvFixCstFloat = ConvertUtil.moneytoDouble(dlvFixCst);
        double minTariffDlvCstFloat = ConvertUtil.moneytoDouble(minTariffDlvCst);

        if(dlvFixCstFloat != 0d && !"Y".equalsIgnoreCase(appCdtFreeYn)){
            return "Biaya tetap untuk semua tujuan pengiriman " + ConvertUtil.doubleToMoney(dlvFixCstFloat);
        } else {
            if("01".equalsIgnoreCase(dlvMthdCd)){
                if(minTariffDlvCstFloat == 0d){
                    return "Biaya " + ConvertUtil.doubleToMoney(minTariffDlvCstFloat);
                }
                return "Biaya Pengiriman mulai dari " + ConvertUtil.doubleToMoney(minTariffDlvCstFloat);
            } else if ("05".equalsIgnoreCase(dlvMthdCd)){
                if(dlvFixCstFloat == 0d){
                    return "Biaya " + ConvertUtil.doubleToMoney(dlvFixCstFloat);
                }
                return "Biaya Pengiriman mulai dari " + ConvertUtil.doubleToMoney(dlvFixCstFloat);
            }
        }
        return dlvInfo;
    }

}
