/*
 * Inherits all behaviour of ProductConfirmationApi, including parsing, caching and parameters, and
 * replaces only the target URL with the review insert endpoint.
 */
package id.co.quasalix.review.orderreview;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.review.productconfirmation.ProductConfirmationApi;

public class OrderReviewApi extends ProductConfirmationApi {

    public OrderReviewApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/review/insert-review";
    }
}
