/*
 * Posts a token exchange request as JSON and parses the reply into a TokenRedeem. It does no
 * caching and no work of its own in onResponse, so the caller's listener handles the result.
 * Before sending, it replaces any existing Referer header with one pointing at the token exchange
 * page on the same domain.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class TokenRedeemApi extends PostApi {

    public TokenRedeemApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected void sendWithPost() {
        // Clearing first means a Referer set earlier on the builder doesn't remain alongside this
        // one.
        builder.removeHeader("Referer");
        builder.addHeader("Referer", APIResManager.SECURE_API_QUASALIX_DOMAIN+"/myelevenia/tokenExchange.do");
        super.sendWithPost();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/poin-token-exch.do";
    }

    @Override
    protected String getName() {
        return "TokenRedeemApi";
    }

    @Override
    protected long getIntervalCache() {
        // A zero cache interval sends every redeem to the server.
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<TokenRedeem>(){}.getType();
    }
}
