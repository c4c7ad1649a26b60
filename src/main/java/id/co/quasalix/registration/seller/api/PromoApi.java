/*
 * Fetches seller registration banners with a GET request and parses each reply as an ApiResponse
 * wrapping Banners. Every parsed result is stored in AppData, where FragmentSeller reads it back
 * for the cached and error paths. getIntervalCache returns one day and also sets the inherited
 * force flag when nothing is stored yet.
 */
package id.co.quasalix.registration.seller.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PromoApi extends GetApi {

    public PromoApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v3/app/banner/sellerRegis";
    }

    @Override
    protected long getIntervalCache() {
        // This method has a side effect: when AppData has no banners or no banner list, force is
        // set before the interval is returned.
        Banners promoResult = AppData.getInstance(context).getSellerRegPromo();
        if (promoResult == null || promoResult.banner == null) {
            force = true;
        }
        // 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, which is one day.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi baseAPI, ApiResponse apiResponse) {
        // If casting or storing fails, clearCache is called instead of keeping the stored result.
        try {
            Banners promoResult = (Banners) apiResponse.docs;
            AppData.getInstance(context).setSellerRegPromo(promoResult);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Banners>>(){}.getType();

    }

    @Override
    protected String getName() {
        return "PromoRegistrationApi";
    }

}
