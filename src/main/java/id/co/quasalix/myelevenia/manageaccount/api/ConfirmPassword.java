/*
 * Holds the result code string returned when a password is checked.
 */
package id.co.quasalix.myelevenia.manageaccount.api;

public class ConfirmPassword {
    public String result;
}
