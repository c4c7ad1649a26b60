/*
 * Fetches the promo groups with a GET request, stores the parsed PromoGroup in AppData and keeps
 * that cached copy for an hour between fetches.
 */
package id.co.quasalix.mainpage.promo;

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

    public PromoApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "PromoGroupApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/event/promotionV2";
    }

    @Override
    protected long getIntervalCache() {
        // Reading the interval has a side effect here: when AppData holds no promo, force is set
        // on the request.
        if (AppData.getInstance(context).getPromo() == null) {
            force = true;
        }
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        return 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // If the cast or the store throws, the API cache is cleared instead of keeping an
            // entry that could not be used.
            PromoGroup promo = (PromoGroup) response.docs;
            AppData.getInstance(context).setPromo(promo);
        } catch (Exception e) { clearCache(); }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<PromoGroup>>() {}.getType();
    }
}
