/*
 * CBN bill payload, also used for Telkom replies through the shared TagihanCBN envelope. It
 * therefore carries both internet (int…) and telkom amount and period fields, all as strings.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanCBNData {
    public String billFinalTotalAmout;
    public String commands;
    public String customerName;
    public String customerNo;
    public String deductedBalance;
    public TagihanCBNDataDesc desc;
    public String intBillAdminFee;
    public String intBillAmount;
    public String intBillPeriod;
    public String mobilePulsaResCd;
    public String mobilePulsaResMsg;
    public String refId;
    public String telkomBillAmount;
    public String telkomBillPeriod;
    public String trId;

}
