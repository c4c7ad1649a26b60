/*
 * Fetches the member's token rewards as a map from a string key to a list of `TokenReward`, parsed
 * by Gson. The result is stored in `AppData`, where the presenter reads it back for cache hits and
 * error fallbacks. The cache interval check sets the inherited `force` flag whenever no map is
 * stored yet.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;

import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.List;

public class TokenRewardApi extends GetApi {

    public TokenRewardApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "TokenRewardApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getPointToken";
    }

    @Override
    protected long getIntervalCache() {
        // With nothing stored in `AppData`, the inherited `force` flag is set, so an empty cache
        // does not wait out the interval.
        if (AppData.getInstance(context).getTokenProduct() == null)
            force = true;

        return 3600000; // 1 jam
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // A failed cast or store lands in the catch, which clears the cache for this API
            // rather than keeping a bad entry.
            LinkedHashTreeMap<String, List<TokenReward>> map = (LinkedHashTreeMap<String, List<TokenReward>>) response.docs;
            AppData.getInstance(context).setTokenProduct(map);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        // The anonymous `TypeToken` subclass keeps the full generic type, so Gson builds the
        // nested map of lists and not raw objects.
        Type listType = new TypeToken<ApiResponse<LinkedHashTreeMap<String, List<TokenReward>>>>() {
        }.getType();
        return listType;
    }

}
