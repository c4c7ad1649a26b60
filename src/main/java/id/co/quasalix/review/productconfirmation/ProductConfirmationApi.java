/*
 * Posts a review confirmation whose body is built entirely by the caller. setRequestBody stores
 * the multipart body and getPostBody hands it to PostApi, so it must be set before execute or the
 * body is null. The reply is parsed as ApiResponse<OrderReviewResult>, and the cache interval is
 * 0. ProductReviewApi inherits all of this and changes only the URL and name.
 */
package id.co.quasalix.review.productconfirmation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.review.orderreview.OrderReviewResult;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

public class ProductConfirmationApi extends PostApi {

    /**
     * Holds the caller's body until the request is sent. No default is set, so it starts as null.
     */
    private RequestBody body;

    public ProductConfirmationApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected void onResponse(BaseApi apiBase, ApiResponse apiResponse) {
    }

    public void setRequestBody(RequestBody requestBody) {
        body = requestBody;

    }


    @Override
    protected okhttp3.RequestBody getPostBody() {
        return body;
    }


    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN +  "/api/v3/app/review/confirm";
    }

    @Override
    protected String getName() {
        return "ProductConfirmationApi";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // parse docs as OrderReviewResult.
        return new TypeToken<ApiResponse<OrderReviewResult>>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
