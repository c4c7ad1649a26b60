/*
 * Posts the concierge request form to a fixed endpoint and parses the JSON reply into
 * RegisterResult. The caller must supply the multipart body through setRequestBody before execute.
 * The body is returned as the post payload, and the cache interval is zero.
 */
package id.co.quasalix.concierge;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

public class RegisterApi extends PostApi {

    private RequestBody oBody;

    public RegisterApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/promotion/registerAjxKorConcSvcInfo.do";
    }

    @Override
    protected RequestBody getPostBody() {
        // Returns whatever setRequestBody stored, null if it was never called.
        return oBody;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<RegisterResult>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected String getName() {
        return "RegisterApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {

    }

    public void setRequestBody(RequestBody oBody) {
        this.oBody = oBody;
    }
}
