/*
 * Sends the same caller-built body and reply type as ProductConfirmationApi, changing only the
 * endpoint and the name. getUrl reads the update flag when the URL is built, so setUpdate must be
 * called before execute.
 */
package id.co.quasalix.review.productreview;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.review.productconfirmation.ProductConfirmationApi;

/**
 * Product Review API posts the same request as Product Confirmation API,
 * to the review insert or update endpoint.
 */

public class ProductReviewApi extends ProductConfirmationApi {

    /**
     * Defaults to false, so a caller that never calls setUpdate posts to insert.
     */
    private boolean update = false;

    public ProductReviewApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }


    @Override
    protected String getUrl() {
        if (update) {
            return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/review/update";
        } else {
            return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/review/insert";
        }
    }

    @Override
    protected String getName() {
        return "ProductReviewApi";
    }
}
