/*
 * Response envelope: BPJS bill data plus error code, error message and sign key.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanBPJS {
    public TagihanBPJSData data;
    public String errCd;
    public String errMsg;
    public String signKey;
}
