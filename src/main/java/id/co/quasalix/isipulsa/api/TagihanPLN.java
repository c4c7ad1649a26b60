/*
 * Response envelope: PLN bill item plus error code, error message and sign key.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPLN {
    public TagihanPLNItem data;
    public String errCd;
    public String errMsg;
    public String signKey;
}
