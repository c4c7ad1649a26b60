/*
 * Request body holding a product code and a mobile phone number.
 */
package id.co.quasalix.isipulsa.api;

public class PostPaidMobileReqData {
    public String code;
    public String mobileNo;
}
