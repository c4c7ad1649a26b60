/*
 * Makes a GET request to the push inbox read endpoint. It adds no parameters, no Gson type and no
 * response handling of its own.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PushReadApi extends GetApi {

    public PushReadApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        url += "/api/v3/app/push/inbox/read";
        return url;
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected String getName() {
        return "PushReadApi";
    }
}
