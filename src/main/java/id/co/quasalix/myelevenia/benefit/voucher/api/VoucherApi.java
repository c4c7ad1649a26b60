/*
 * Loads the member's coupon list as ApiResponse<Voucher> and keeps the parsed Voucher in AppData.
 * The cache interval is thirty minutes.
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

import java.lang.reflect.Type;

public class VoucherApi extends GetApi {
	public VoucherApi(Context context, ApiListener listener) {
		super(context, listener);
	}
	
	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getCouponList";
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<Voucher>>() {
        }.getType();
	}

	@Override
	protected long getIntervalCache() {
        // Raises the inherited force flag when AppData holds no voucher list yet.
        if(AppData.getInstance(context).getVoucher() == null) {
            force = true;
        }
		// The interval works out to 30 × 60,000 = 1,800,000 ms.
		return 30 * DateUtils.MINUTE_IN_MILLIS;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		try {
			// If docs is not a Voucher, the cast throws and the catch clears the cache instead of
			// storing anything.
			Voucher voucher = (Voucher) response.docs;
			AppData.getInstance(context).setVoucher(voucher);
		} catch (Exception e) {
			clearCache();
		}
	}

	@Override
	protected String getName() {
		return "VoucherApi";
	}
}
