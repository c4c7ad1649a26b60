/*
 * Fetches brand deals with a GET request and keeps the parsed result in the shared AppData cache.
 * Gson builds the response with the type from getGsonType, and onResponse saves its docs through
 * AppData. getIntervalCache gives a one-day cache interval and also sets force when the cache
 * holds no deal entries.
 */
package id.co.quasalix.mainpage.deals.branddeals.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class BrandDealsApi extends GetApi {
	public BrandDealsApi(Context context, ApiListener apiListener) {
		super(context, apiListener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/deals/brand";
	}

	@Override
	protected long getIntervalCache() {
		//force a reload when there is no cached data
		BrandDeals dailyDeals = AppData.getInstance(context).getBrandDeals();
		// Setting force here means a missing cache, or a cache without bannersAndItems, is
		// reloaded instead of waiting out the interval.
		if(dailyDeals == null || dailyDeals.bannersAndItems == null){
			force = true;
		}

		// 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
		return 24 * 60 * 60 * 1000;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse apiResponse) {
		try {
			BrandDeals brandDeals = (BrandDeals)apiResponse.docs;
			AppData.getInstance(context).setBrandDeals(brandDeals);
		} catch (Exception e) {
			// A failed cast or save drops the cache rather than leaving a half-stored result.
			clearCache();
		}
	}

	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass keeps the generic argument, so Gson can build docs as
		// BrandDeals rather than as a raw map.
		return new TypeToken<ApiResponse<BrandDeals>>() {
		}.getType();
	}

	@Override
	protected String getName() {
		return "BrandDealsApi";
	}
}
