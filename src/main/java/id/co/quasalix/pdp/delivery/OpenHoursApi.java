/*
 * Describes a request for a seller's working hours on the secure API domain. The JSON body is
 * parsed with Gson into a plain Object, which SameDayDeliveryItemView casts to a map of day keys
 * inside its listener. onResponse does nothing here, and the reported cache interval is zero.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class OpenHoursApi extends GetApi {

	public OpenHoursApi(Context context, ApiListener listener) {
		super(context, listener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN
				+ "/product/getSellerWorkingTime.do";
	}

	@Override
	protected void onResponse(BaseApi ba, ApiResponse ar) {

	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<Object>() {
		}.getType();
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}

	@Override
	protected String getName() {
		return "OpenHoursApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}

}
