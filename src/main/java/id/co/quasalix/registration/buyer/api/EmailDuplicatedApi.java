/*
 * Declares a GET request to /member/isIdDupAjax.do on the secure domain through GetApi overrides.
 * The response is marked as text with no Gson type, and the cache interval is zero.
 * EmailValidationApi inherits all of these settings and changes only the URL and name.
 */
package id.co.quasalix.registration.buyer.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class EmailDuplicatedApi extends GetApi {

	public EmailDuplicatedApi(Context mContext, ApiListener mListener) {
		super(mContext, mListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/isIdDupAjax.do";
	}
	
	@Override
	protected boolean isText() {
		return true;
	}

	/**
	 * Adds no handling of its own, in this class and in EmailValidationApi.
	 */
	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		
	}

	@Override
	protected Type getGsonType() {
		return null;
	}

	@Override
	protected String getName() {
		return "EmailDuplicatedApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}
}
