/*
 * Defines a GET request to the Mokado search endpoint on the secure domain that always sends
 * useHead=Y, parses the body as an ApiResponse of MokadoSearch, does nothing further on response
 * and returns a zero cache interval.
 */
package id.co.quasalix.mokado.search;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

/**
 * Mokado Search
 */
public class MokadoSearchApi extends GetApi {

    public MokadoSearchApi(Context context, ApiListener listener) {
        super(context, listener);

        // Added in the constructor, so every instance carries this parameter before any request is
        // built.
        addParam("useHead", "Y");
    }

    @Override
    protected String getUrl() {

        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/mokado/search";
    }

    @Override
    protected String getName() {
        return "MokadoSearchApi";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MokadoSearch>>() {
        }.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
