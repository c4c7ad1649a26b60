/*
 * POST request that sends a new Q&A entry to the secure-domain endpoint. It returns a cache
 * interval of 0, marks itself as a JSON API and declares JSONResponse as the Gson type;
 * QAReplyActivity reads that type's status and message from response.json. Its own onResponse does
 * nothing, so results reach callers only through the ApiListener.
 */
package id.co.quasalix.pdp.detail.qa;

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
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/ajax/postProductQAV2";
    }

    @Override
    protected String getName() {
        return "QAPostApi";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<JSONResponse>() {
        }.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

}
