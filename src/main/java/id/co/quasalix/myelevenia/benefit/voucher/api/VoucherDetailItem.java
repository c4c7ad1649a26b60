/*
 * One coupon detail entry. copy builds one from a list entry, taking only the fields the two types
 * share.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

import java.util.List;

public class VoucherDetailItem {
	public String kind;
	public String kindDetail;
	public String endDate;
	public String price;
	public String promo;
	public String maxDisc;
	
	public String prdNo;
	public List <String>cateList;

	/**
	 * Copies six display fields. prdNo and cateList stay null, and the list entry's other fields
	 * are not carried over.
	 */
	public static VoucherDetailItem copy(VoucherDetail voucherDetai) {
		VoucherDetailItem item = new VoucherDetailItem();
		item.kindDetail = voucherDetai.kindDetail;
		item.endDate = voucherDetai.endDate;
		item.price = voucherDetai.price;
		item.promo = voucherDetai.promo;
		item.kind = voucherDetai.kind;
		item.maxDisc = voucherDetai.maxDisc;
		
		return item;
	}
}
