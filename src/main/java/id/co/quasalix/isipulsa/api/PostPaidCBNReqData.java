/*
 * Request body holding a product code and a CBN customer number.
 */
package id.co.quasalix.isipulsa.api;

public class PostPaidCBNReqData {
    public String code;
    public String customerNo;
}
