/*
 * Sends a GET for the server's current date and time, which Gson parses into CurrentDateTime.
 * Unlike the sibling APIs that write results into AppData, onResponse stores nothing here.
 */
package id.co.quasalix.isipulsa.aqua.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class CheckCurrentDateApi extends GetApi {
    public CheckCurrentDateApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/promotion/serverCurrentDateTimeAjax.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<CurrentDateTime>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        // The cache interval is zero because a stored clock reading would be out of date as soon
        // as it was kept.
        return 0;
    }

    @Override
    protected String getName() {
        return "CheckCurrentDateApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
