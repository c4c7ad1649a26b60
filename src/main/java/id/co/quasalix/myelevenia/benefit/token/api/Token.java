/*
 * Holds a record count together with one set of token details.
 */
package id.co.quasalix.myelevenia.benefit.token.api;

public class Token {
    public int           totRcrd;
    public TokenDetails  tokenDetails;
}
