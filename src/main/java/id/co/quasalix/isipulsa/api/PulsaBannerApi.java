/*
 * Fetches the pulsa banner list with a GET and keeps the parsed CloseConfirmBanner in AppData.
 * getIntervalCache reads the stored banner before it returns a one-day interval, and onResponse
 * writes each new banner back. The same AppData entry therefore both decides the force flag and
 * receives every result.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;

import java.lang.reflect.Type;

public class PulsaBannerApi extends GetApi {

    public PulsaBannerApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/pulsa/getBannerList";
    }

    @Override
    protected long getIntervalCache() {
        // Raises the inherited force flag when AppData holds no banner, or holds one whose banner
        // field is null. 86400000 ms is 24 × 60 × 60 × 1000, one day.
        CloseConfirmBanner banner = AppData.getInstance(context).getPulsaBanner();
        if (banner == null || banner.banner == null) {
            force = true;
        }
        // one day
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // A failed cast of response.docs, or an exception thrown by AppData, lands in the catch,
        // which clears the cache instead of storing anything.
        try {
            CloseConfirmBanner data = (CloseConfirmBanner) response.docs;
            AppData.getInstance(context).setPulsaBanner(data);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected String getName() {
        return "PulsaBannerApi";
    }

    @Override
    protected Type getGsonType() {
        // Parsed as ApiResponse<CloseConfirmBanner>, which matches the docs cast in onResponse.
        return new TypeToken<ApiResponse<CloseConfirmBanner>>() {
        }.getType();
    }
}
