/*
 * Wraps the detail items that VoucherDetailApi caches per coupon key.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

import java.util.List;

public class VoucherDetailEx {
    public List<VoucherDetailItem> couponGiftInfoBOList;
}
