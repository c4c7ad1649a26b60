/*
 * Posts to the product Q&A endpoint on the secure domain as a JSON API, with getIntervalCache
 * returning 0, and Gson parses the reply into a JSONResponse. onResponse does nothing, so callers
 * such as QAReplyActivity act on the result through the ApiListener given to the constructor.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class QAPostApi extends PostApi {
    public QAPostApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "QAPostApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/ajax/postProductQAV2";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<JSONResponse>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }
}
