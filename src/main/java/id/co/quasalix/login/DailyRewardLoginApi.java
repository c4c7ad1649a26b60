/*
 * Requests the daily login endpoint with a GET call and treats the reply as plain text, with no
 * Gson type and a zero cache interval, so nothing is parsed or kept here. The empty onResponse
 * hook leaves any handling of the reply to code outside this class.
 */
package id.co.quasalix.login;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

/**
 * Fetches the daily login endpoint on the secure domain. Its URL is fixed, unlike
 * LoginQuasalixApi, which prefers the preload auth link.
 */
public class DailyRewardLoginApi extends GetApi {
    public DailyRewardLoginApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/daily-login-ajax.do";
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
    protected String getName() {
        return "DailyRewardLoginApi";
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {

    }
}
