/*
 * Response model for the voucher redeem call; the activity reads only resultCd.
 */
package id.co.quasalix.myelevenia.benefit.point.redeem;

public class RedeemPoin {
    public String resultCd, overRefillSPoint, overReserveSPoint;
}
