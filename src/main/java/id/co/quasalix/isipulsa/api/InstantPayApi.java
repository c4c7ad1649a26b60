/*
 * Posts the order delivery step and parses the JSON reply as an InstantPay. The cache interval is
 * 0 and onResponse stores nothing, so each call goes out and its result only reaches whatever the
 * base PostApi hands it to.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class InstantPayApi extends PostApi {

    public InstantPayApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do";
    }

    @Override
    protected String getName() {
        return "InstantPayApi";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<InstantPay>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }
}
