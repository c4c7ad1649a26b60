/*
 * Makes a GET request to the app push info endpoint. Gson reads the body as an ApiResponse
 * wrapping a PushInfo.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PushInfoApi extends GetApi {

    public PushInfoApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        url += "/api/v3/app/push/appPushInfo";
        return url;
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson knows that the
        // payload inside ApiResponse is PushInfo.
        return new TypeToken<ApiResponse<PushInfo>>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // Returns 0 as the cache interval, the same value that every request class in this package
        // uses.
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected String getName() {
        return "PushInfoApi";
    }
}
