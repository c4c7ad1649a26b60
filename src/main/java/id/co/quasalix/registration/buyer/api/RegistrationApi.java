/*
 * Declares a POST to /member/memberJoinBS.do on the secure domain, built on PostApi rather than
 * GetApi. The response is marked as text with no Gson type. onResponse adds nothing of its own,
 * and the cache interval is zero.
 */
package id.co.quasalix.registration.buyer.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RegistrationApi extends PostApi {

	public RegistrationApi(Context mContext, ApiListener mListener) {
		super(mContext, mListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/memberJoinBS.do";
	}
	
	@Override
	protected boolean isText() {
		return true;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {}

	@Override
	protected Type getGsonType() {
		return null;
	}

	@Override
	protected String getName() {
		return "RegistrationApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}
}
