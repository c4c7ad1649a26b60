package id.co.quasalix.myelevenia.benefit.point.pointdetail;

/**
 * Payment record of a top-up order; the activity shows trx, date and method.
 */
public class TopUpPointDetailPayment {
    public String trx;
    public String date;
    public long amt;
    public String method;
    public String bank;
    public String limitdate;
}
