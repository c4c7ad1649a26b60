/*
 * PDAM bill payload: meter name and number, bill amount, admin fee, period and final total, with
 * reference and transaction ids, all as unparsed strings.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPDAMData {
    public String billFinalTotalAmout;
    public String deductedBalance;
    public TagihanPDAMDataDesc desc;
    public String mobilePulsaResCd;
    public String mobilePulsaResMsg;
    public String pdamBillAdminFee;
    public String pdamBillAmount;
    public String pdamBillPeriod;
    public String pdamMeterName;
    public String pdamMeterNo;
    public String refId;
    public String trId;

}
