/*
 * Fetches the top-100 category resources and hands the parsed Top100CategoryData to AppData. The
 * cache interval follows the preload's home cache minutes, defaulting to 30 minutes. The name is
 * fixed because the request takes no parameters.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;

import java.lang.reflect.Type;

public class Top100CategoryApi extends GetApi {

    public Top100CategoryApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        return "Top100CategoryApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v4/app/resources";
    }

    @Override
    protected long getIntervalCache() {
        Preload preload = AppData.getInstance(context).getPreload();
        int cacheSecond = 0;
        if (preload != null && preload.cache != null) {
            cacheSecond = preload.cache.home;
        }
        // With no usable preload value the interval is 1800000 ms; cache.home 10 gives 600000 ms.
        if (cacheSecond <= 0) return 1000 * 60 * 30;
        return 1000L * 60 * cacheSecond;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        Top100CategoryData top100CategoryData = (Top100CategoryData) response.docs;
        AppData.getInstance(context).setTop100Category(top100CategoryData);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Top100CategoryData>>(){}.getType();
    }
}
