/*
 * Fetches the category brand list with a GET request to the categoryV2 brandList path under the
 * secure API domain. The GetApi base class runs the request, and getGsonType tells it to parse the
 * body as an ApiResponse wrapping BrandData.
 */
package id.co.quasalix.productlist.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.filter.BrandData;

import java.lang.reflect.Type;

public class ProductCategoryBrandApi extends GetApi {
    public ProductCategoryBrandApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v3/categoryV2/brandList";
    }

    @Override
    protected String getName() {
        return "ProductCategoryBrandApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument BrandData, which a plain
        // class literal would lose to erasure, so Gson can build the nested type.
        return new TypeToken<ApiResponse<BrandData>>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
