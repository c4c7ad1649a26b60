/*
 * Fetches the menu list with no extra parameters and stores it in AppData under a fixed cache
 * name. getIntervalCache sets force when no menu is stored and otherwise allows one week.
 * onResponse stores the parsed list and ignores any exception without clearing the cache.
 */
package id.co.quasalix.mokado.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.List;

public class MokadoMenuApi extends GetApi {
	

	public MokadoMenuApi(Context context, ApiListener listener) {
		super(context, listener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/mokado/menu";
	}
	
	@Override
	protected String getName() {
		return "MokadoMenuApi";
	}
	
	@Override
	protected long getIntervalCache() {
		List<MokadoMenu> list = AppData.getInstance(context).getMokadoMenu();
		if (list == null) {
			force = true;
		}
		
		// one week
		return 604800000L;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		try {
			// MokadoCategoryActivity.getMenus reads this stored list to build its category menu.
			AppData.getInstance(context).setMokadoMenu((List<MokadoMenu>) response.docs);
		} catch (Exception e) {
		}
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<List<MokadoMenu>>>(){}.getType();
	}
}
