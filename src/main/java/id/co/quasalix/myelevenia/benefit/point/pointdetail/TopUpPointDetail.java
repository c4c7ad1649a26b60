/*
 * Top-up order detail: one payment record plus a list of info entries.
 */
package id.co.quasalix.myelevenia.benefit.point.pointdetail;

import java.util.List;

public class TopUpPointDetail {
    public TopUpPointDetailPayment payment;
    public List<TopUpPointDetailInfo> info;
}
