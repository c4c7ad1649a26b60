/*
 * Fetches the member's token reward catalogue with a GET and stores it in AppData for other
 * screens to read. The response docs are parsed as an insertion-ordered map from a String key to a
 * list of TokenReward, and onResponse hands that map to AppData.setTokenProduct.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product.api;

import android.content.Context;

import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.token.reward.TokenReward;

import java.lang.reflect.Type;
import java.util.List;

public class TokenChangeProductApi extends GetApi {
    public TokenChangeProductApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getPointToken";
    }

    @Override
    protected String getName() {
        return "TokenChangeProductApi";
    }

    @Override
    protected long getIntervalCache() {
        // 3600000 ms is 60 × 60 × 1000, which is one hour of cache.
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        // This unchecked cast must match the map type declared in getGsonType; changing one
        // requires changing the other.
        LinkedHashTreeMap<String, List<TokenReward>> tokenProduct = (LinkedHashTreeMap<String, List<TokenReward>>) apiResponse.docs;
        AppData.getInstance(context).setTokenProduct(tokenProduct);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<LinkedHashTreeMap<String, List<TokenReward>>>>() {
        }.getType();
    }
}
