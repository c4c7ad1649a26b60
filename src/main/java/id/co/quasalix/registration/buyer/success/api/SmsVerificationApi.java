/*
 * Posts a JSON request to the registration endpoint that sends a verification SMS, and parses the
 * reply straight into SmsVerificationResponse rather than into an ApiResponse wrapper. The cache
 * interval is zero and onResponse does nothing, so the result reaches the caller only through the
 * ApiListener passed to the constructor.
 */
package id.co.quasalix.registration.buyer.success.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class SmsVerificationApi extends PostApi {

    public SmsVerificationApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/sendVerSMS.do";
    }

    @Override
    protected Type getGsonType() {
        // The TypeToken names the response class itself, whereas PromoApi wraps its class in
        // ApiResponse, so the body must map directly onto the result field.
        return new TypeToken<SmsVerificationResponse>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "SmsVerificationApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    /**
     * Left empty; VerificationCodeApi inherits this empty handler as well.
     */
    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }
}
