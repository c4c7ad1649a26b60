/*
 * GET request to the secure domain's wishlist product count endpoint. The reply is parsed as JSON
 * into WishlistCount through the type from getGsonType. A cache interval of 0 is reported to the
 * base API class, and onResponse does nothing here, so results reach only the ApiListener passed
 * in.
 */
package id.co.quasalix.pdp.toolbar;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class WishlistCountApi extends GetApi {

    public WishlistCountApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getWishListPrdCount.do";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass captures WishlistCount as a reflective Type that Gson
        // can deserialize into.
        return new TypeToken<WishlistCount>() {
        }.getType();
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {


    }

    @Override
    protected String getName() {
        return "WishlistCountApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
