package id.co.quasalix.myelevenia.benefit.point.pointdetail;

/**
 * One top-up option of an order; the activity matches topUp against the history amount.
 */
public class TopUpPointDetailInfo {

    public long topUp;
    public long qty;
    public long subTotal;
    public String expired;
    public long topUpBonus;
    public String expiredBonus;
}
