/*
 * Loads a stored review so it can be edited. The request comes from ReviewPointApi, and
 * ProductReviewActivity sets the order number, sequence and product number before execute. This
 * class points it at the update-form endpoint and parses docs as ProductReview, which fillInput
 * then copies into the form.
 */
package id.co.quasalix.review.productreview;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.review.orderreview.ReviewPointApi;

import java.lang.reflect.Type;

public class ProductReviewEditApi extends ReviewPointApi {

    public ProductReviewEditApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN +  "/api/v3/app/review/update-form.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ProductReview>>() {}.getType();
    }

    @Override
    protected boolean isText() {
        return false;
    }

    @Override
    protected String getName() {
        return "ProductReviewEditApi";
    }
}
