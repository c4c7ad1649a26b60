/*
 * One history row, every value a string, drawn by TokenHistoryView through TokenHistoryHolder.
 */
package id.co.quasalix.myelevenia.token.history;

public class TokenHistory {
    public String label;
    public String amt;
    public String total;
    public String detail;
    public String dateStart;
    public String dateEnd;
}
