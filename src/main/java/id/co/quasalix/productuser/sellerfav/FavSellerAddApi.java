/*
 * Sends a GET to the insert-favourite-store endpoint. The response is read as text with no Gson
 * type, and the cache interval is 0. onResponse does nothing here, so handling the result is left
 * to the ApiListener given to the constructor.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class FavSellerAddApi extends GetApi {
    public FavSellerAddApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        return "FavSellerAddApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/insertFavoriteStore.do";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected boolean isText() {
        return true;
    }
}
