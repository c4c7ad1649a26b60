/*
 * Runs the category list request against the total search endpoint, with no caching and with init
 * overridden by an empty body.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.category.ProductListCategoryApi;

public class ProductListKeywordApi extends ProductListCategoryApi {
	public ProductListKeywordApi(Context context, ApiListener listener) {
		super(context, listener);
	}

	@Override
	protected void init(){
	}

	@Override
	protected boolean isOldApi() {
		return true;
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/search/searchTotal.do";
	}


	@Override
	protected long getIntervalCache() {
		return 0;
	}

	@Override
	protected String getName() {
		return "ProductListKeywordApi";
	}

	/**
	 * useTotalSearch=Y is added on every execute before the parent sends, whether or not force is
	 * set.
	 */
	@Override
	public void execute(final boolean force) {
		addParam("useTotalSearch", "Y");
		super.execute(force);
	}
}
