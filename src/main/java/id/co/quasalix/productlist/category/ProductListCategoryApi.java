/*
 * Requests one page of a category's products and caches only the first page in AppData, under the
 * key getName builds, which the category activity reads back.
 */
package id.co.quasalix.productlist.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class ProductListCategoryApi extends GetApi {

	public ProductListCategoryApi(Context context, ApiListener listener) {
		super(context, listener);
		init();
	}

	/**
	 * Defaults for every request: page 1 and 20 items; the activity adds category params on top.
	 */
	protected void init() {
		addParam("pageNum", "1");
		addParam("sortCd", "NP"); // 기본값이 "NP"
		addParam("pageSize", "20");
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/categoryV2/productList";
	}

	@Override
	protected String getName() {
		return "ProductCategoryApi_" + getApiUrl();
	}

	@Override
	protected long getIntervalCache() {
		// Later pages are never cached. For page one, a missing stored result sets the inherited
		// force flag; otherwise the cache lasts an hour, 1000*60*60 = 3,600,000 ms.
		int page = ConvertUtil.toInt(getParam("pageNum"));
		if(page > 1)
			return 0;
		try {
			if(AppData.getInstance(context).getProductCategoryResult(getName()) == null) {
				force = true;
			}
		}catch(NumberFormatException e) {
			return 0;
		}

		return 1000 * 60 * 60;	//1시간 캐시
	}
	
	@Override
	protected void onResponse(BaseApi api, ApiResponse resp) {
		final int page = ConvertUtil.toInt(getParam("pageNum"));
		// only the first page is cached
		if(page > 1)
			return;

		final String cacheKey = getName();
		ProductCategoryResult result = (ProductCategoryResult) resp.docs;
		// If storing throws, OutOfMemoryError included, clearCache is called and the error goes no
		// further.
		try {
			AppData.getInstance(context).setProductCategoryResult(cacheKey, result);
		}catch(Exception e) {
			clearCache();
		}catch(OutOfMemoryError e) {
			clearCache();
		}
	}
	
	@Override
	protected Type getGsonType() {
		return new TypeToken<ApiResponse<ProductCategoryResult>>() {
		}.getType();
	}
}
