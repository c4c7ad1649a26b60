/*
 * Response envelope: CBN bill data plus error code, error message and sign key.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanCBN {
    public TagihanCBNData data;
    public String errCd;
    public String errMsg;
    public String signKey;
}
