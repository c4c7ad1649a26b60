/*
 * Issues a GET to the product review endpoint and parses the reply into
 * ApiResponse<ProductReviewData>, with a cache interval of 0 and an empty onResponse. It adds no
 * parameters itself.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductReviewApi extends GetApi {

    public ProductReviewApi(Context context, ApiListener listener) {
        super(context, listener);
    }


    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductReview";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ProductReviewData>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    /**
     * Unlike the other request classes here, the name is null rather than a fixed string.
     */
    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected void onResponse(BaseApi request, ApiResponse response) {

    }
}
