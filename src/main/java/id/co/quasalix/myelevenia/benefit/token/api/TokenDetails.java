/*
 * Groups three string token figures (total, willEnd, willAdd) with a list of history entries.
 */
package id.co.quasalix.myelevenia.benefit.token.api;

import java.util.List;

public class TokenDetails {
    public String           total;
    public String           willEnd;
    public String           willAdd;
    public List<TokenHistory> history;
}
