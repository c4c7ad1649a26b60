package id.co.quasalix.allservice;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

/**
 * Fetches the list of all services and stores it in AppData for MoreServicesActivity; the start-up
 * tasks prefetch it with no listener.
 */
public class MoreServiceApi extends GetApi {

    public MoreServiceApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/banner/service";
    }

    @Override
    protected long getIntervalCache() {
        // With nothing stored yet the request is never skipped.
        if (AppData.getInstance(context).getMoreServices() == null)
            force = true;
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            AppData.getInstance(context).setMoreServices((MoreService) response.docs);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MoreService>>() {
        }.getType();
    }

    @Override
    protected String getName() {
        return "MoreServiceApi";
    }
}
