/*
 * Sends HistoryPointApi's request, with its sortCode "0" default and Poin response type, to the
 * top-up info endpoint. Its cache interval is 0 and onResponse is empty, so its response is not
 * written over the Poin that HistoryPointApi stores in AppData.
 */
package id.co.quasalix.myelevenia.benefit.point.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.common.APIResManager;

public class TopUpInfoPointApi extends HistoryPointApi {

	public TopUpInfoPointApi(Context context, ApiListener apiListener) {
		super(context, apiListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getTopUpPointInfo";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}

	@Override
	public String getType() {
		return "1";
	}

	@Override
	protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

	}

	@Override
	protected String getName() {
		return "TopUpInfoPointApi";
	}
}
