/*
 * Declares a GET request to the emergency endpoint on the secure API domain. It gives the GetApi
 * base a name, a fixed cache interval, a false emergency-check flag and a Gson type, so the body
 * is parsed as ApiResponse wrapping EmergencyData.
 */
package id.co.quasalix.emergency;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class EmergencyApi extends GetApi {
    public EmergencyApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "EmergencyApi";
    }

    @Override
    protected long getIntervalCache() {
        return 60000l;
    }

    @Override
    protected boolean isCheckEmergency() {
        return false;
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the EmergencyData type argument at runtime, so
        // Gson builds typed objects instead of generic maps.
        return new TypeToken<ApiResponse<EmergencyData>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/emergency";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }
}
