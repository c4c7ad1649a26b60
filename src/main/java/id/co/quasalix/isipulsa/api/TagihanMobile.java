/*
 * Response envelope: mobile bill data plus error code, error message and sign key.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanMobile {
    public TagihanMobileData data;
    public String errCd;
    public String errMsg;
    public String signKey;
}
