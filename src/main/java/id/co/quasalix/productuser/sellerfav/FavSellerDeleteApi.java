/*
 * Sends a POST to the delete-favourite-shop endpoint. The response is read as text with no Gson
 * type, and the cache interval is 0. The caller adds the parameters: FavSellerFragment sends
 * either one sellerHmpgNo or a comma-separated listChoiceDel. onResponse does nothing, so any
 * follow-up runs in the listener passed in.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class FavSellerDeleteApi extends PostApi {
    public FavSellerDeleteApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        return "FavSellerDeleteApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/shop/deleteMyFavoriteShop";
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
