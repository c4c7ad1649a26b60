/*
 * GET request for search autocomplete suggestions. Its response is parsed by Gson into an
 * ApiResponse wrapping AutoComplete, with the type given by getGsonType.
 */
package id.co.quasalix.productsearch.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class AutoCompleteApi extends GetApi {

    public AutoCompleteApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/search/autoCompleteV2.do";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build the
        // nested AutoComplete instead of a raw map.
        return new TypeToken<ApiResponse<AutoComplete>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        // Cache interval of zero for this request.
        return 0;
    }

    @Override
    protected String getName() {
        return "AutoCompleteApi";
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }
}
