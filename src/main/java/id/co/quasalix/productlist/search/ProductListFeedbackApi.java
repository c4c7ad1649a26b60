/*
 * Posts a no-result report to the search report endpoint and parses the reply as
 * EmptyResultFeedback through the Gson type. A cache interval of 0, an empty onResponse hook and
 * JSON mode shape how PostApi sends the call. ProductListEmptyResultView reads the outcome in its
 * ApiListener.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;

import java.lang.reflect.Type;

public class ProductListFeedbackApi extends PostApi {
    public ProductListFeedbackApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/search/report-no-result.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<EmptyResultFeedback>() {
        }.getType();
    }

    @Override
    protected void onResponse(BaseApi provider, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ProductListFeedbackApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
