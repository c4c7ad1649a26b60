/*
 * Describes a GET request that checks a route between two coordinates on a secure endpoint and has
 * Gson parse the JSON body into a GojekLocationValidation. Its own onResponse does nothing, so the
 * caller's ApiListener handles the parsed result, and the caller adds the request parameters
 * before execute.
 */
package id.co.quasalix.maps.gojek;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class GojekLocationValidationApi extends GetApi {

    public GojekLocationValidationApi(Context context, ApiListener sucessListener) {
        super(context, sucessListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/escrow/GojekAPIAction/callGojekEstimates.do";
    }

    @Override
    protected String getName() {
        return "GojekLocationValidationApi";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass captures the concrete type, which the listener later
        // casts apiResponse.json back to.
        return new TypeToken<GojekLocationValidation>() {
        }.getType();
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
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
    }
}
