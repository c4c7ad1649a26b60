/*
 * PLN bill payload: meter name and number, bill amount, admin fee, period, final total, reference
 * and transaction ids and commands, all kept as strings.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPLNItem {
    public String billFinalTotalAmout;
    public String commands;
    public String deductedBalance;
    public TagihanPLNItemDesc desc;
    public String mobilePulsaResCd;
    public String mobilePulsaResMsg;
    public String plnBillAdminFee;
    public String plnBillAmount;
    public String plnBillPeriod;
    public String plnMeterName;
    public String plnMeterNo;
    public String refId;
    public String trId;
}
