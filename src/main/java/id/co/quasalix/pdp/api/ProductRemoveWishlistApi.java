/*
 * Sends a GET to the wishlist-delete endpoint and treats the reply as text, with getGsonType
 * returning null. This class adds no parameters, uses a cache interval of 0 and stores nothing in
 * onResponse; it differs from ProductAddWishlistApi, which posts a body through ProductCartApi.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductRemoveWishlistApi extends GetApi {

    public ProductRemoveWishlistApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/interest/AuthInterestProductAction/deleteInterestProductInfoAjax.do";
    }

    @Override
    protected void onResponse(BaseApi request, ApiResponse response) {

    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ProductRemoveWishlistApi";
    }
}
