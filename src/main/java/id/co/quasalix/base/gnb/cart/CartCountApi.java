/*
 * Session-bound GET request to the cart status endpoint whose JSON body is parsed into JsonCart.
 * When a response arrives, the cart count is written into the cached Session, and a new Session is
 * created if none is stored yet. Results may be served from cache for up to an hour.
 */
package id.co.quasalix.base.gnb.cart;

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

public class CartCountApi extends GetApi {

	public CartCountApi(Context context, ApiListener apiListener) {
		super(context, apiListener);
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}

	@Override
	protected boolean isSession() {
		return true;
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/main/cart/status.do";
	}

	@Override
	protected long getIntervalCache() {
		// 60 * 60 * 1000 = 3,600,000 ms, so a cached cart count can be reused for up to one hour
		// before the endpoint is called again.
		return 60 * 60 * 1000;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		// The cast holds because getGsonType tells the parser to build a JsonCart from the body.
		JsonCart json = (JsonCart) response.json;

		Session session = AppData.getInstance(context).getSession();

		// With no stored session, a fresh Session is created so the count can still be saved. Its
		// other fields keep their defaults.
		if (session == null)
			session = new Session();

		session.cart = json.count;
		AppData.getInstance(context).setSession(session);
	}

	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass keeps the JsonCart type information at runtime for the
		// JSON parser.
		return new TypeToken<JsonCart>(){}.getType();
	}

	@Override
	protected String getName() {
		return "CartCountApi";
	}
}
