/*
 * Describes the token-exchange POST call: its URL, a JSON body format, a response parsed by Gson
 * into TokenRedeem, and a zero cache interval. Before sending, it sets the Referer header to the
 * exchange page and then defers to the base POST logic.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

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
        // Removing the header before adding it leaves a single Referer value, pointing at the
        // exchange page.
        builder.removeHeader("Referer");
        builder.addHeader("Referer", APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/tokenExchange.do");

        super.sendWithPost();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/poin-token-exch.do";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass captures TokenRedeem as the type Gson builds from the
        // response body.
        return new TypeToken<TokenRedeem>() {}.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "TokenRedeemApi";
    }


}
