/*
 * Describes a GET request for member token details on the secure API domain, parsed as an
 * ApiResponse wrapping the Token type from the token history package. Only page "1" is kept: it
 * gets a one-week cache interval and its docs are stored in AppData. Other pages get no cache
 * interval and are not stored.
 */
package id.co.quasalix.myelevenia.benefit.token.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.token.history.Token;

import java.lang.reflect.Type;

public class TokenApi extends GetApi {

    public TokenApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getTokenDetails";
    }

    @Override
    protected String getName() {
        return "TokenApi";
    }

    @Override
    protected long getIntervalCache() {
        // A missing pageNum also lands here, since equalsIgnoreCase(null) returns false.
        if (!"1".equalsIgnoreCase(getParam("pageNum"))) return 0;
        // That is 604,800,000 ms, and the int product stays below Integer.MAX_VALUE before it
        // widens to long.
        return 7 * 24 * 60 * 60 * 1000; // one week
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        if (!"1".equalsIgnoreCase(getParam("pageNum"))) return;

        Token tokenResponse = (Token) apiResponse.docs;
        AppData.getInstance(context).setToken(tokenResponse);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Token>>() {}.getType();
    }
}
