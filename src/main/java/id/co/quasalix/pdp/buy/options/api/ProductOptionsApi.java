/*
 * Configures a GET endpoint by overriding GetApi hooks. It supplies a URL built from
 * APIResManager.SECURE_API_QUASALIX_DOMAIN, the Gson target type ApiResponse<ProductOption>, a
 * cache interval of zero and a fixed name.
 */
package id.co.quasalix.pdp.buy.options.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductOptionsApi extends GetApi {

	public ProductOptionsApi(Context context, ApiListener listener) {
		super(context, listener);
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductOption.do";
	}

	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass keeps the generic argument ProductOption available at
		// runtime, which a plain class literal would lose through type erasure.
		return new TypeToken<ApiResponse<ProductOption>>(){}.getType();
	}

	@Override
	protected long getIntervalCache() {
		return 0L;
	}

	@Override
	protected String getName() {
		return "ProductOptionsApi";
	}

}
