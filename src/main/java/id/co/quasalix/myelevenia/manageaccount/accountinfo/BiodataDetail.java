/*
 * Wraps the profile under details; callers check both levels for null.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

public class BiodataDetail {
    public Biodata details;
}
