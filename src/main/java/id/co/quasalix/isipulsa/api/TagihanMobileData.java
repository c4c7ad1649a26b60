/*
 * Mobile bill payload: subscriber name, phone number, bill amount, admin fee, period and final
 * total, plus reference and transaction ids, all as strings.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanMobileData {
    public String billFinalTotalAmout;
    public String commands;
    public String deductedBalance;
    public TagihanMobileDataDesc desc;
    public String memberNameMobile;
    public String mobileBillAdminFee;
    public String mobileBillAmount;
    public String mobileBillPeriod;
    public String mobileNo;
    public String mobilePulsaResCd;
    public String mobilePulsaResMsg;
    public String refId;
    public String trId;
}
