/*
 * Result of an address delete or update: a return code and an error message.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

public class UpdateAddressFeedback {
    public String rtCd;
    public String erroMsg;
}
