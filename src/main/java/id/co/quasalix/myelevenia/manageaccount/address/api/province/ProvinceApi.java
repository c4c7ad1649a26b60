/*
 * Fetches the province lookup list with a GET request and saves it in AppData. When AppData holds
 * no provinces, getIntervalCache sets force before returning the long interval, so an empty cache
 * leads to a request. The body is parsed as an ApiResponse wrapping Provinces, and a failed cast
 * or store clears the API cache.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.province;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProvinceApi extends GetApi {

    public ProvinceApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/lookup/provinceList";
    }

    @Override
    protected long getIntervalCache() {
        if (AppData.getInstance(context).getProvinces() == null) {
            force = true;
        }
        // seven days
        return 604800000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            Provinces provinces = (Provinces) response.docs;
            AppData.getInstance(context).setProvinces(provinces);
        } catch (Exception e) {
            // A docs value that is not Provinces makes the cast throw, and the cached response is
            // dropped rather than kept.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Provinces>>() {
        }.getType();
    }

    @Override
    protected String getName() {
        // The name is fixed, unlike CityApi's, because this request takes no parameters.
        return "Province";
    }
}
