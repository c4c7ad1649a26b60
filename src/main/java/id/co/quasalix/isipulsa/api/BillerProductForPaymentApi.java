/*
 * Posts a JSON request to the postpaid biller product endpoint and parses the reply as a
 * PulseDetail. The cache interval is 0 and onResponse is empty, so nothing is kept in AppData; the
 * parsed reply only goes wherever the base PostJsonApi passes it.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostJsonApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class BillerProductForPaymentApi extends PostJsonApi {

    public BillerProductForPaymentApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PostPaid/getBillerProductForPayment.do";
    }

    @Override
    protected String getName() {
        return "BillerProductForPaymentApi";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<PulseDetail>(){}.getType();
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
