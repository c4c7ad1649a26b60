/*
 * One coupon entry of the list response. All fields are strings except endAnnounce.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

public class VoucherDetail {
	public String issCupnNo;
	public String counponNo;
	public String kind;
	public String kindDetail;
	public String endDate;
	public String price;
	public String promo;
	public String maxDisc;
	public String limitBasis;
	public String minPrd;
	public String minBuy;
	public boolean endAnnounce;
}
