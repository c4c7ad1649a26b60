/*
 * A text-mode POST request to the secure domain's endpoint for deleting interest-product info. It
 * returns a zero cache interval and supplies no Gson type, and its onResponse does nothing, so any
 * handling of the reply is left to the listener passed to the constructor.
 */
package id.co.quasalix.productuser.wishlist;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class WishListDeleteApi extends PostApi {

    public WishListDeleteApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/deleteInterestProductInfo.do?xzone=jjim&xfrom=jjim";
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "WishListDeleteApi";
    }

    @Override
    protected Type getGsonType() {
        return null;
    }
}
