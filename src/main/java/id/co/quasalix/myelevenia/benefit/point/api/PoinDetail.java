/*
 * One point history entry; TopUpPointDetailActivity reads its type and amt.
 */
package id.co.quasalix.myelevenia.benefit.point.api;

public class PoinDetail {

    public String detail;
    public String label;
    public String type;
    public String date;
    public String amt;
    public String expDate;

}
