/*
 * Describes the POST request that redeems a voucher code for points. The constructor attaches
 * fixed page parameters, the caller adds crtfNo, and the JSON body is parsed directly into
 * RedeemPoin for the listener.
 */
package id.co.quasalix.myelevenia.benefit.point.redeem;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RedeemPoinApi extends PostApi {


    public RedeemPoinApi(Context context, ApiListener listener) {
        super(context, listener);

        // Sets these fixed parameters once per instance, before the caller adds crtfNo.
        addParam("pageName", "pointRefillPopUp");
        addParam("isSSL", "Y");
    }

    @Override
    protected String getName() {
        return "RedeemPoinApi";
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
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/loyalty/AuthSPointCouponRefill/goSPointCouponCrtf.do";
    }

    @Override
    protected Type getGsonType() {
        // The body is parsed directly into RedeemPoin, with no ApiResponse wrapper, unlike
        // BanksApi.
        return new TypeToken<RedeemPoin>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // A zero interval, in contrast to the one-day interval of BanksApi.
        return 0;
    }
}
