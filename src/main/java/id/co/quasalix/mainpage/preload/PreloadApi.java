/*
 * Fetches the app init configuration with the emergency check turned off and saves it in AppData
 * as a Preload. Its own cache lifetime comes from the Preload already saved.
 */
package id.co.quasalix.mainpage.preload;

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

public class PreloadApi extends GetApi {
    public PreloadApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        return "PreloadApi";
    }

    @Override
    protected boolean isCheckEmergency() {
        return false;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/init";
    }

    @Override
    protected long getIntervalCache() {
        // The interval is read from the last saved response, so a new value from the server
        // applies only once that response has been stored.
        Preload preload = AppData.getInstance(context).getPreload();
        if (preload != null && preload.cache != null) {
            // A missing preload or cache section, or zero or negative minutes, falls back to one
            // day. For example, 30 minutes gives 30*60*1000 = 1,800,000 ms.
            if (preload.cache.preload <= 0) {
                return 86400000L;
            }
            // cache.preload is given in minutes
            return preload.cache.preload * 60 * 1000L;
        }
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi apiBase, ApiResponse apiResponse) {
        // The cast matches the docs type declared in getGsonType.
        Preload preload = (Preload) apiResponse.docs;
        AppData.getInstance(context).setPreload(preload);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Preload>>(){}.getType();
    }

}
