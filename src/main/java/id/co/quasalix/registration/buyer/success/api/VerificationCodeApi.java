/*
 * Reuses every setting of SmsVerificationApi, including the JSON post, SmsVerificationResponse
 * parsing, zero cache interval and empty onResponse, and changes only the endpoint and the name.
 */
package id.co.quasalix.registration.buyer.success.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class VerificationCodeApi extends SmsVerificationApi {

    public VerificationCodeApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/getMemVerSMS.do";
    }

    @Override
    protected String getName() {
        return "VerificationCodeApi";
    }
}
