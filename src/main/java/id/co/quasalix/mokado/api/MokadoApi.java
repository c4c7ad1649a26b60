/*
 * Fetches the corner data as a GET request starting at page 1, and stores only page-one results in
 * AppData under the idx parameter. getIntervalCache gives page 1 a one-week window and sets force
 * when nothing usable is cached. Later pages get a zero interval and are never saved. When the
 * cast or save fails, onResponse clears the cache instead of storing.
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
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class MokadoApi extends GetApi {
	public MokadoApi(Context context, ApiListener listener) {
		super(context, listener);
		addParam("page", "1");
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/mokado/corner";
	}
	
	@Override
	protected String getName() {
		// The idx parameter is part of the cache name, so idx "3" gives "MokadoApi_3".
		String n = "MokadoApi_" + ConvertUtil.toString(params.get("idx"));
		return n;
	}
	
	@Override
	protected long getIntervalCache() {
		int iPage = ConvertUtil.toInt(params.get("page"));
		if (iPage > 1) {
			return 0;
		} else {
			Mokado mokado = getMokadoData();
			// A cached object without its products map counts as missing, so it still forces a
			// reload.
			if (mokado == null || mokado.products == null) {
				force = true;
			}
			// one week
			return 604800000L;
		}
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		int iPage = ConvertUtil.toInt(params.get("page"));
		if (iPage > 1) {
			return;
		}
		
		try {
			// Saved under the idx of the API that answered, matching the name built in getName.
			save(ConvertUtil.toString(api.getParam("idx")), (Mokado) response.docs);
		} catch (Exception e) {
			clearCache();
		}
	}

	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<Mokado>>(){}.getType();
	}

	protected void save(String menuIdx, Mokado dto) {
		AppData.getInstance(context).setMokado(menuIdx, dto);
	}
	
	protected Mokado getMokadoData() {
		return AppData.getInstance(context).getMokado();
	}
}
