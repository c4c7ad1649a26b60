/*
 * Wraps the coupon list that VoucherApi stores in AppData.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

import java.util.List;

public class Voucher {
	public List<VoucherDetail> couponGiftInfoBOList;
}
