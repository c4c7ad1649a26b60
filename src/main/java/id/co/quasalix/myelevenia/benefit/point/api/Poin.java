/*
 * Response body of the point-details request: point limits as strings plus nested details.
 */
package id.co.quasalix.myelevenia.benefit.point.api;

public class Poin {

    public String minWithdrawPoint;
    public String limitSelPntAmt;
    public String limitTopUpPntAmt;
    public String limitTotalPntAmt;

    public PointDetails pointDetails;
}
