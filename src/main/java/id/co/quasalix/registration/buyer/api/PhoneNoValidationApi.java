/*
 * Declares a GET request to /register/getPrtblTlphnNoIsVerSMS.do on the secure domain. Unlike the
 * email checks it is flagged as a JSON API, with PhoneCallback as its Gson type. onResponse is
 * empty and the cache interval is zero.
 */
package id.co.quasalix.registration.buyer.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PhoneNoValidationApi extends GetApi {

	public PhoneNoValidationApi(Context mContext, ApiListener mListener) {
		super(mContext, mListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/getPrtblTlphnNoIsVerSMS.do";
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}
	
	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {}

	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass captures PhoneCallback as a reflective Type for Gson.
		return new TypeToken<PhoneCallback>(){}.getType();
	}

	@Override
	protected String getName() {
		return "PhoneNoValidationApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}
}
