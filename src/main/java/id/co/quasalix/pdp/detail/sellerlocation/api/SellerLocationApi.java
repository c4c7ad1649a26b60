/*
 * Describes a GET request to getPrdStoreList.do on the secure API domain. Its body is parsed into
 * ApiResponse<SellerLocationDetail>, so callers receive a SellerLocationDetail payload.
 */
package id.co.quasalix.pdp.detail.sellerlocation.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class SellerLocationApi extends GetApi {

    public SellerLocationApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getPrdStoreList.do";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, which Gson
        // needs to build the SellerLocation list inside SellerLocationDetail.
        return new TypeToken<ApiResponse<SellerLocationDetail>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "SellerLocationApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }
}
