/*
 * Request body holding a product code and a PLN meter number.
 */
package id.co.quasalix.isipulsa.api;

public class PostPaidPLNReqData {
    public String code;
    public String plnMeterNo;
}
