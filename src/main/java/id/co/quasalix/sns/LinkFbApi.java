/*
 * A JSON POST to the Facebook link endpoint whose reply Gson turns into a LinkFbCallback.
 * onResponse is empty and nothing is cached, so the caller's listener, Facebook.doLogin, is what
 * reads the result and decides whether to rerun login.
 */
package id.co.quasalix.sns;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class LinkFbApi extends PostApi {

    public LinkFbApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "LinkFbApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/linkFB.do";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass captures the LinkFbCallback type for Gson.
        return new TypeToken<LinkFbCallback>() {
        }.getType();
    }
}
