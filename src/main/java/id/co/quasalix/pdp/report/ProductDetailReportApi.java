/*
 * GET request that files a product report with the product number, name, reason code and free text
 * added by ProductDetailReportDialog. Unlike the ApiResponse list requests, its Gson type is
 * JSONResponse itself and isJSONApi returns true. The dialog reads the parsed object from
 * response.json rather than docs.
 */
package id.co.quasalix.pdp.report;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductDetailReportApi extends GetApi {
    public ProductDetailReportApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<JSONResponse>(){}.getType();
    }

    @Override
    protected String getName() {
        return "ProductDetailReportApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/ajax/reporting-product";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi base, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
