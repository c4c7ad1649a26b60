/*
 * Request fields for a postpaid lookup: card number, code and month.
 */
package id.co.quasalix.isipulsa.api;

public class PostPaidBPJSReqData {
    public String noBpjs;
    public String code;
    public String month;
}
