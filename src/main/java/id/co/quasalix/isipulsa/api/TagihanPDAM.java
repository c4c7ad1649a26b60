/*
 * Response envelope: PDAM bill data plus error code, error message and sign key.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPDAM {
    public TagihanPDAMData data;
    public String errCd;
    public String errMsg;
    public String signKey;

}
