/*
 * Declares a GET request to /member/getMemberIdKeyWardFilterCnt.do on the secure domain purely
 * through GetApi overrides. The response is marked as text with no Gson type, and onResponse adds
 * no handling of its own. The cache interval is zero, and the listener goes unchanged to the
 * parent.
 */
package id.co.quasalix.registration.buyer.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class EmailBannedApi extends GetApi {

	public EmailBannedApi(Context mContext, ApiListener mListener) {
		super(mContext, mListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/getMemberIdKeyWardFilterCnt.do";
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
		return "EmailBannedApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}
}
