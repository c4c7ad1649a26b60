/*
 * Reuses EmailDuplicatedApi's text response, null Gson type, empty onResponse and zero cache
 * interval. Only the path becomes /member/isValidEmail.do and the name changes.
 */
package id.co.quasalix.registration.buyer.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class EmailValidationApi extends EmailDuplicatedApi {

	public EmailValidationApi(Context mContext, ApiListener mListener) {
		super(mContext, mListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/isValidEmail.do";
	}

	@Override
	protected String getName() {
		return "EmailValidationApi";
	}
}
