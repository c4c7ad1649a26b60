/*
 * Parsed redeem response; the presenter treats errCd "00" as success.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

public class TokenRedeem {
    public String errCd;
    public String errMsg;
    public String errDesc;
    public String prdNo;
}
