/*
 * Request body holding a product code and a PDAM meter number.
 */
package id.co.quasalix.isipulsa.api;

public class PostPaidPDAMReqData {
    public String code;
    public String pdamMeterNo;
}
