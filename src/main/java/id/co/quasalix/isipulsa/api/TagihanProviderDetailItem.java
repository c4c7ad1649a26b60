/*
 * One bill option: product name and number, pulsa sequence, provider and company codes.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanProviderDetailItem {
    public String companyCode;
    public String prdNm;
    public String prdNo;
    public String prdPlsSeq;
    public String providerCD;
}
