/*
 * Posts the Aqua delivery check to the secure domain's check endpoint and has the response JSON
 * parsed into AquaLocation. The result is not kept in a cache, and handling is left entirely to
 * the listener passed in, which AquaMapsActivity uses to decide whether to fetch the product.
 */
package id.co.quasalix.maps.aqua;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class CheckLocationApi extends PostApi {
    public CheckLocationApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    /**
     * Empty, so all response handling happens in the caller's ApiListener.
     */
    @Override
    protected void onResponse(BaseApi api, ApiResponse resp) {
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/personalinfomation/googleAquaErrorCheck.do";
    }

    @Override
    protected Type getGsonType() {
        // Gson parses the body directly into a single AquaLocation.
        return new TypeToken<AquaLocation>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // A cache interval of 0, so each check is answered by the server and never served from the
        // cache.
        return 0;
    }

    @Override
    protected String getName() {
        return "CheckLocationApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
