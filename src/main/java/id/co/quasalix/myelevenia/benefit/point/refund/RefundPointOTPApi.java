/*
 * Describes the POST request that asks the server to send an SMS OTP for a point withdrawal. It
 * adds no parameters of its own, and the JSON body is parsed directly into OTPResult, which
 * RefundPointOTPDialog reads in its listener.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RefundPointOTPApi extends PostApi {


    public RefundPointOTPApi(Context context, ApiListener listener) {
        // Adds no parameters, so the request carries only what the base class or the caller adds.
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "RefundPointOTPApi";
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected boolean isJSONApi()
    {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/sendSmsOtpPointWithdrawal";
    }

    @Override
    protected Type getGsonType() {
        // Parsed straight into OTPResult, whose result and verifyOtpCnt drive the dialog's
        // messages and resend label.
        return new TypeToken<OTPResult>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
