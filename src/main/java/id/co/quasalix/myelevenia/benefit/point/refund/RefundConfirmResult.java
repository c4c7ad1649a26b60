/*
 * Response model for the refund confirmation; it carries only the resultOTP string.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

public class RefundConfirmResult {
    public String resultOTP;
}
