/*
 * Response of the OTP SMS request: a result code and the resend count that the dialog shows.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

public class OTPResult {

    public String result, verifyOtpCnt;
}
