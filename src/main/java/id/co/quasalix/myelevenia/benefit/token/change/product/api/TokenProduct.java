/*
 * Plain data holder for one token reward: image, label, voucher number, amount strings, and the
 * redeem and discount flags.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product.api;

public class TokenProduct {
    public String image;
    public String label;
    public String voucherNo;
    public String amount;
    public boolean readyRedeem;
    public boolean isDiscount;
    public String discAmount;
    public String eCouponNo;
}
