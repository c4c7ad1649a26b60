/*
 * Sends the typed code as a JSON GET request and parses the body directly into RedeemVoucher, not
 * into an ApiResponse wrapper. The caller reads the result from response.json.
 */
package id.co.quasalix.myelevenia.benefit.voucher.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RedeemVoucherApi extends GetApi {

	public RedeemVoucherApi(Context context, ApiListener listener) {
		super(context, listener);
	}
	
	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/giftCrtfNoConfirm.do";
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<RedeemVoucher>() {
        }.getType();
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}
	
	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {

	}

	@Override
	protected long getIntervalCache() {
		// A zero interval is returned, unlike the list and detail requests.
		return 0;
	}

	@Override
	protected String getName() {
		return "RedeemVoucherApi";
	}

}
