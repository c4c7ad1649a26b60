/*
 * Describes the POST request that confirms a point refund. The constructor adds no parameters, so
 * whoever creates it supplies them all before execute. The JSON body is parsed directly into
 * RefundConfirmResult for the listener.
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

public class RefundPoinApi extends PostApi {


    public RefundPoinApi(Context context, ApiListener listener) {
        // No default parameters are set here, unlike RedeemPoinApi and ConfirmPasswordApi.
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "RefundPoinApi";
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
        // isSSL=Y is placed in the URL query rather than added as a parameter, as RedeemPoinApi
        // does.
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getPointRefundConfirm.do?isSSL=Y";
    }

    @Override
    protected Type getGsonType() {
        // Parsed straight into RefundConfirmResult, with no ApiResponse wrapper.
        return new TypeToken<RefundConfirmResult>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
