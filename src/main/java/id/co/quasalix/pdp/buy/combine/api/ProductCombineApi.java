/*
 * Posts a JSON request to the cart's combine-delivery endpoint on the secure domain and has the
 * base class parse the reply into a ProductCombine through the Gson type below. The cache interval
 * is 0, and onResponse adds no handling of its own.
 */
package id.co.quasalix.pdp.buy.combine.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductCombineApi extends PostApi {
    public ProductCombineApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/cart/CartAction/setCartCombineDeliveryPrd.do";
    }

    @Override
    protected String getName() {
        return "ProductCombineApi";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass captures the full type for Gson.
        return new TypeToken<ProductCombine>() {}.getType();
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
    protected void onResponse(BaseApi api, ApiResponse response) {
    }
}
