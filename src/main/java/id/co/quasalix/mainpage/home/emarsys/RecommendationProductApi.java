/*
 * Requests product recommendations from the middleware endpoint and stores the result in AppData
 * for the presenter to read. The body is parsed straight into a RecommendationProductList rather
 * than an ApiResponse wrapper. Results are cached for one hour (3,600,000 ms).
 */
package id.co.quasalix.mainpage.home.emarsys;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RecommendationProductApi extends GetApi {
    public RecommendationProductApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.API_MW_QUASALIX_DOMAINT + "/rest/productRecommendation/mobile";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The parsed list arrives in response.json and replaces the cached one, even when it is
        // null.
        RecommendationProductList list = (RecommendationProductList) response.json;
        AppData.getInstance(context).setRecommendationProduct(list);
    }

    @Override
    protected Type getGsonType() {
        // The type has no ApiResponse wrapper, matching isJSONApi returning true.
        return new TypeToken<RecommendationProductList>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 3600000L;
    }

    @Override
    protected String getName() {
        return "RecommendationProductApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
