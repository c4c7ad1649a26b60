/*
 * Fetches the top-up package list with a GET request and stores it in AppData. TopUpPoinActivity
 * reads that stored list back when a load is served from cache or fails. The Gson type tells the
 * base API to parse the response docs as a PointList.
 */
package id.co.quasalix.myelevenia.benefit.point.topup;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PointListApi extends GetApi {

	public PointListApi(Context context, ApiListener responseListener) {
		super(context, responseListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getTopUpPoint";
	}

	@Override
	protected long getIntervalCache() {
		// With no stored list, the request is forced to the network whatever its age; otherwise a
		// stored list can be reused for up to one week.
		PointList data = AppData.getInstance(context).getPointList();
		if (data == null || data.points == null) {
			force = true;
		}
		return DateUtils.WEEK_IN_MILLIS;
	}

	@Override
	protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
		try {
			// If the cast fails, the exception is swallowed and the stored list stays as it was.
			PointList data = (PointList) apiResponse.docs;
			AppData.getInstance(context).setPointList(data);
		} catch (Exception ignored) {

		}
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<PointList>>() {
		}.getType();
	}

	@Override
	protected String getName() {
		return "PointListApi";
	}
}
