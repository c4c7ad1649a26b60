/*
 * GET request for a store's info, keyed by the storeId parameter in both its cache name and its
 * AppData entry. On a response, the parsed item is saved into AppData, and any failure while doing
 * so clears this request's cache.
 */
package id.co.quasalix.sellerstore.info;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.sellerstore.SellerStoreData;

import java.lang.reflect.Type;

public class StoreInfoApi extends GetApi {
    public StoreInfoApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/seller/store/info";
    }

    @Override
    protected String getName() {
        return "SellerInfoApi_" + getParam("storeId");
    }

    @Override
    protected long getIntervalCache() {
        // force is set when AppData holds no info for this store; the returned interval is
        // 24*60*60*1000 = 86,400,000 ms, one day.
        SellerStoreData data = AppData.getInstance(context).getSellerStoreData(getParam("storeId"));
        if(data == null || data.storeInfo == null) force = true;
        return 24*60*60*1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            StoreInfo storeInfo = (StoreInfo) response.docs;
            AppData.getInstance(context).setSellerStoreInfo(getParam("storeId"), storeInfo.storeInfo);
        }catch (Exception | OutOfMemoryError e){
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<StoreInfo>>(){}.getType();
    }
}
