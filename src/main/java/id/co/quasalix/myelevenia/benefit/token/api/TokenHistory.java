/*
 * One token history entry; every field, including the dates and amount, is kept as a string.
 */
package id.co.quasalix.myelevenia.benefit.token.api;

public class TokenHistory {
    public String label;
    public String detail;
    public String total;
    public String dateStart;
    public String dateEnd;
    public String amt;
}
