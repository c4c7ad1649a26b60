/*
 * GET request for the related products of one product, with the prdNo parameter added by the
 * caller. Replies are parsed into an ApiResponse holding a list of ProductRelated, which
 * EmarsysProductView reads from docs.
 */
package id.co.quasalix.pdp.related;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.List;

public class ProductRelatedApi extends GetApi {
    public ProductRelatedApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<List<ProductRelated>>>(){}.getType();
    }

    @Override
    protected String getName() {
        return "ProductRelatedApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/product/related";
    }

    @Override
    protected void onResponse(BaseApi base, ApiResponse response) {

    }

    /**
     * Reports a cache interval of zero. onResponse above adds no handling, so all work on the
     * reply sits in the listener given to the constructor.
     */
    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
