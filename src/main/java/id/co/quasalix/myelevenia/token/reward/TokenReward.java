/*
 * Holds one token reward as plain public fields, set and read directly without accessors.
 */
package id.co.quasalix.myelevenia.token.reward;

public class TokenReward {
    public String voucherNo        , image,label        , amount                     , detail;
    public boolean isDiscount  , isDeals, readyRedeem;
    public int voucherType;

    public String tnc  , discAmount;
}
