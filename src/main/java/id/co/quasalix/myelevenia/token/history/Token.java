/*
 * Token data read from the token details API; isEmpty is true when the details, their history list
 * or the list's rows are missing.
 */
package id.co.quasalix.myelevenia.token.history;

public class Token {
    public TokenDetails tokenDetails;
    public int totRcrd;
    public String tnc;

    public boolean isEmpty(){
        return (tokenDetails == null || tokenDetails.history == null || tokenDetails.history.size() == 0);
    }
}
