/*
 * Result of a token redeem call; ProductTokenAdapter treats errCd "00" as success and otherwise
 * shows errMsg.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product.api;

public class TokenRedeem {
    public String errCd;
    public String errMsg;
}
