/*
 * Fetches the brand list with a GET request and parses it into ApiResponse<Brand>. The parsed
 * Brand is saved into AppData, which the activity reads back when a request fails.
 */
package id.co.quasalix.brandlist;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class BrandListApi extends GetApi {
    public BrandListApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/brandList";
    }

    /**
     * Stores the parsed brand in AppData. If the cast or the save throws, the cache is cleared
     * instead.
     */
    @Override
    protected void onResponse(BaseApi event, ApiResponse response) {
        try {
            Brand brand = (Brand) response.docs;
            AppData.getInstance(context).setBrand(brand);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Brand>>() {
        }.getType();
    }

    /**
     * 1*24*3600*1000 is 86,400,000, one day in milliseconds. The product fits in an int before it
     * is widened to long.
     */
    @Override
    protected long getIntervalCache() {
        return 1*24*3600*1000;
    }

    @Override
    protected String getName() {
        return "BrandListApi";
    }
}
