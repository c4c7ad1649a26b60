/*
 * Holds the parsed redeem response, whose codes decide the dialog the header shows.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

public class RedeemVoucher {
	public long I_RESULT;

	public String GIFT_CD;
	public long CERTIFY_RESULT_CD;
	public String CERTIFY_RESULT_MSG;
	public String CERTIFY_RESULT_VALUE;	
}
