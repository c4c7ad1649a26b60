/*
 * Fetches the brand list for a display category with a GET request and caches the parsed BrandData
 * in AppData under a key built from the request URL. setParams chooses which category identifiers
 * go into the request. getIntervalCache sets a one-hour lifetime and forces a request when nothing
 * is cached yet for that URL. onResponse stores the result under that same key and clears the
 * cache on any failure.
 */
package id.co.quasalix.productlist.base;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.filter.BrandData;

import java.lang.reflect.Type;
import java.util.Map;

public class ProductCategoryBrandApi extends GetApi {

    public ProductCategoryBrandApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/categoryV2/brandList";
    }

    @Override
    public void setParams(Map<String, String> params) {
        // A null map leaves any existing params unchanged. Any other map replaces them.
        if(params == null) {
            return ;
        }

        if(this.params != null) {
            this.params.clear();
        }

        // Only these three category keys are copied; every other entry in the map is dropped.
        if(params.containsKey("dispCtgrNo")) {
            addParam("dispCtgrNo", params.get("dispCtgrNo"));
        }

        if(params.containsKey("curCtgrNoDepth1")) {
            addParam("curCtgrNoDepth1", params.get("curCtgrNoDepth1"));
        }

        if(params.containsKey("curCtgrNoDepth2")) {
            addParam("curCtgrNoDepth2", params.get("curCtgrNoDepth2"));
        }

    }

    @Override
    protected String getName() {
        // The key joins a fixed prefix with getApiUrl; getIntervalCache and onResponse rebuild the
        // same string to read and write AppData.
        return "ProductCategoryBrandApi_" + getApiUrl();
    }

    @Override
    protected long getIntervalCache() {
        // Force a reload when nothing is cached for this URL
        BrandData data = AppData.getInstance(context).getBrandCategory("ProductCategoryBrandApi_" + getApiUrl());
        // Checking here, before the interval is used, makes sure the first call for each URL hits
        // the network even within the hour.
        if(data == null) {
            force = true;
        }
        // 60 × 60 × 1000 = 3,600,000 ms, one hour.
        return 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {

            // The cast matches the type that getGsonType gives Gson for parsing.
            BrandData data = (BrandData) response.docs;
            AppData.getInstance(context).setBrandCategory("ProductCategoryBrandApi_" + getApiUrl(), data);

        } catch (Exception | OutOfMemoryError e) {
            // Any exception or OutOfMemoryError during the cast or the store clears the cache
            // instead of propagating.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<BrandData>>(){}.getType();
    }
}
