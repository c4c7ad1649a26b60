/*
 * Issues a GET to the product Q&A endpoint and parses the reply into ApiResponse<ProductQAData>.
 * No query parameters are added here, the request name is the fixed "ProductQAApi", the cache
 * interval is 0, and onResponse is empty, so unlike ProductDetailApi nothing is written to
 * AppData.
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

public class ProductQAApi extends GetApi {

    public ProductQAApi(Context context, ApiListener listener) {
        super(context, listener);
    }



    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductQA";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ProductQAData>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ProductQAApi";
    }

    @Override
    protected void onResponse(BaseApi request, ApiResponse response) {

    }

}
