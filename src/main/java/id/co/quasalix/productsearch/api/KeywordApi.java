/*
 * Sends a GET to the search autocomplete endpoint on the secure domain and has Gson parse the
 * reply as an ApiResponse wrapping a Keyword. The class sets isOldApi to true and its cache
 * interval to zero. onResponse is empty, so the class keeps no copy of the parsed keywords.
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

public class KeywordApi extends GetApi {

    public KeywordApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/search/autoComplete.do";
    }

    @Override
    protected boolean isOldApi() {
        return true;
    }


    @Override
    protected String getName() {
        return "SearchKeywordApi";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {

    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build a Keyword
        // inside ApiResponse.
        return new TypeToken<ApiResponse<Keyword>>() {
        }.getType();
    }
}
