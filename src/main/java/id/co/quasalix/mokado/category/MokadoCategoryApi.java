/*
 * Search API variant for category listings, starting at page 1 with 60 products per page. Page-one
 * results are cached in AppData for one hour under a name built from getApiUrl, which
 * MokadoCategoryActivity rebuilds to read the cache. Later pages get a zero interval and are not
 * saved.
 */
package id.co.quasalix.mokado.category;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mokado.search.MokadoSearch;
import id.co.quasalix.mokado.search.MokadoSearchApi;
import id.co.quasalix.util.ConvertUtil;

public class MokadoCategoryApi extends MokadoSearchApi {


	public MokadoCategoryApi(Context context, ApiListener listener) {
		super(context, listener);
		addParam("page", "1");
		addParam("pageSize", "60");
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/mokado/category";
	}

	@Override
	protected String getName() {
		String n = "MokadoCategoryApi_" + getApiUrl();
		return n;
	}

	@Override
	protected long getIntervalCache() {
		int iPage = ConvertUtil.toInt(getParam("page"));
		if (iPage > 1) {
			return 0;
		} else {
			// Force is set when nothing is stored under this request's name, so a first visit
			// always fetches.
			MokadoSearch Mokado = AppData.getInstance(context).getMokadoSearch(getName());
			if (Mokado == null) {
				force = true;
			}
			// one hour
			return 3600000L;
		}
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		int iPage = ConvertUtil.toInt(getParam("page"));
		if (iPage > 1) {
			return;
		}
		
		try {
			MokadoSearch dto = (MokadoSearch)response.docs;
			AppData.getInstance(context).setMokadoSearch(getName(), dto);
		} catch (Exception e) {
			// When the cast or save throws, the cache is cleared rather than kept half-written.
			clearCache();
		}
	}
}
