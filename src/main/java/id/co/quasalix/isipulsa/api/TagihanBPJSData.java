/*
 * BPJS bill payload: member name, bill amount, admin fee, final total, month, and reference and
 * transaction ids, all held as unparsed strings.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanBPJSData {
    public String billFinalTotalAmout;
    public String bpjsBillAdminFee;
    public String bpjsBillAmount;
    public String deductedBalance;
    public TagihanBPJSDataDesc desc;
    public String memberNameBpjs;
    public String mobilePulsaResCd;
    public String mobilePulsaResMsg;
    public String month;
    public String noBpjs;
    public String refId;
    public String trId;
}
