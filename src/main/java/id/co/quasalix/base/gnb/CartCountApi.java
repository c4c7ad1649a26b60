/*
 * A session-bound GET request to the cart status endpoint that is parsed as JSON into JsonCart. On
 * a response it writes the count into the cached Session, creating a new Session when none is
 * stored.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class CartCountApi  extends GetApi<JsonCart> {
    public CartCountApi(Context context, ApiListener<JsonCart> apiListener) {
        super(context, apiListener);
    }

    @Override
    protected boolean isSession() {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/main/cart/status.do";
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass carries the JsonCart type for Gson to parse into.
        return new TypeToken<JsonCart>() {}.getType();
    }

    @Override
    protected String getName() {
        return "CartCountApi";
    }

    @Override
    protected long getIntervalCache() {
        // 1000 × 60 × 60 = 3,600,000 ms, so the cache interval is one hour.
        return 1000 * 60 * 60;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse<JsonCart> response) {
        JsonCart cart = response.json;
        Session session = AppData.getInstance(context).getSession();
        // A missing session is replaced by a new one so the count is still saved.
        if (session==null) {
            session = new Session();
        }
        session.cart = cart.count;
        AppData.getInstance(context).setSession(session);
    }
}
