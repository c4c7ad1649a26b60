/*
 * Declares the feedback POST request: its endpoint, response type and name, with the parameters
 * form-encoded by PostApi. The presenter adds the parameters and handles results through its own
 * listener, so the onResponse hook here does nothing.
 */
package id.co.quasalix.appfeedback;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;

import java.lang.reflect.Type;

public class AppFeedbackApi extends PostApi {

    AppFeedbackApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v2/customer/feedback.do";
    }

    @Override
    protected Type getGsonType() {
        // The reply is parsed as EmptyResultFeedback, which the presenter then casts from
        // ApiResponse.json.
        return new TypeToken<EmptyResultFeedback>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "AppFeedbackApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
