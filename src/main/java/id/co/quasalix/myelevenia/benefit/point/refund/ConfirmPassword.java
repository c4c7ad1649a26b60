/*
 * Response model for the password confirmation call; result holds the server's outcome string.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

public class ConfirmPassword {

    public String result;
}
