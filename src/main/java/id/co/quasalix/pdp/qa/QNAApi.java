/*
 * Issues a GET to the product Q&A endpoint, which Gson parses into ApiResponse<QNAData>. It
 * reports a cache interval of zero. Its own onResponse hook is empty, so callers handle results in
 * the ApiListener they pass in, as QAView does with the product number parameter.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class QNAApi extends GetApi {
    public QNAApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductQna";
    }

    @Override
    protected Type getGsonType() {
         return new TypeToken<ApiResponse<QNAData>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
    }

    @Override
    protected String getName() {
        return "QNAApi";
    }
}
