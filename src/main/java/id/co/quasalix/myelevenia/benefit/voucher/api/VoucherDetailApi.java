/*
 * Loads the detail of one coupon and caches it in AppData. The couponNo and issCupnNo request
 * params are joined with "_" to form both the request name and the cache key, so each coupon is
 * stored separately for one day.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class VoucherDetailApi extends GetApi {

	public VoucherDetailApi(Context context, ApiListener listener) {
		super(context, listener);
	}
	
	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getCouponDetail";
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<VoucherDetailEx>>() {
        }.getType();
	}
	
	@Override
	protected String getName() {
		// For example, couponNo "123" and issCupnNo "456" give "VoucherDetailApi_123_456".
		return "VoucherDetailApi_" + ConvertUtil.toString(getParam("couponNo")) + "_" + ConvertUtil.toString(getParam("issCupnNo"));
	}

	
	@Override
	protected long getIntervalCache() {
		String couponNo = ConvertUtil.toString(getParam("couponNo"));
		String issCupnNo = ConvertUtil.toString(getParam("issCupnNo"));
		
		// This key must match the one built in onResponse, or this check would never see the
		// stored data.
		String key = couponNo + "_" + issCupnNo;
		VoucherDetailEx voucherDetailEx = AppData.getInstance(context).getDetailVoucherData(key);
		// The flag is raised when nothing is cached under the key or the cached list is null or
		// empty.
		if (voucherDetailEx == null || voucherDetailEx.couponGiftInfoBOList == null 
				|| voucherDetailEx.couponGiftInfoBOList.size() == 0) {
			force = true;
		}
		
    	// The interval is one day (86,400,000 ms).
    	return DateUtils.DAY_IN_MILLIS;
	}
	
	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		String couponNo = ConvertUtil.toString(getParam("couponNo"));
		String issCupnNo = ConvertUtil.toString(getParam("issCupnNo"));
		String key = couponNo + "_" + issCupnNo;
		AppData.getInstance(context).setDetailVoucherData((VoucherDetailEx) response.docs, key);
	}
	
}
