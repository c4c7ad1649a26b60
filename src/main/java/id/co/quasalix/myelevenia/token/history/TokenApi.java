/*
 * GETs the member's token details, with pageNum set to 1 in the constructor. Only page 1 responses
 * are stored in AppData and given a one-week cache interval; any other page gets 0.
 */
package id.co.quasalix.myelevenia.token.history;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class TokenApi extends GetApi {
    public TokenApi(Context context, ApiListener listener) {
        super(context, listener);
        addParam("pageNum", "1");
    }

    @Override
    protected String getName() {
        return "TokenApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getTokenDetails";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // Later pages are never saved, so AppData only ever holds a first page.
        if (!"1".equalsIgnoreCase(getParam("pageNum"))) return;
        // The Gson type below declares docs as Token, which is what makes this cast hold.
        Token token = (Token) response.docs;
        AppData.getInstance(context).setToken(token);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Token>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        if(!"1".equalsIgnoreCase(getParam("pageNum"))) return 0;

        // When AppData holds no token, the inherited force flag is set before the interval is
        // returned.
        if(AppData.getInstance(context).getToken() == null) force = true;
        // one week in milliseconds
        return 604800000L;
    }
}
