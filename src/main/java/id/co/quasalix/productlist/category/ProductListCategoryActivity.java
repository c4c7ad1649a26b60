/*
 * Shows the product list for one category. It resolves the category from the id in the launching
 * intent, fetching the category tree first when AppData lacks it, then builds the product request
 * from the category's path segments. Both fresh responses and cached first pages go through
 * setData. The params field is shared state: null means the next request is built from the path,
 * otherwise the last request's params are reused for paging.
 */
package id.co.quasalix.productlist.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productlist.search.ProductListKeywordAdapter;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.LinkedList;
import java.util.List;

public class ProductListCategoryActivity extends ProductListKeywordActivity {

	private MetaCategory category;

	public static void open(Context context, MetaCategory category) {
		open(context, category, false);
	}

	/**
	 * A category with useUrl set and a non-empty url is routed as a deep link instead.
	 * REORDER_TO_FRONT brings a running instance forward rather than stacking a new one, and the
	 * id travels as a string extra for processIntent.
	 */
	public static void open(Context context, MetaCategory category, boolean clearParams) {
		if(category != null && category.useUrl != 0 && category.url != null && category.url.length() > 0) {
			DeepLinkingActivity.routeUrl(context, category.url, false);
		}else {
			final Intent it = new Intent(context, ProductListCategoryActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			it.putExtra("categoryId", ConvertUtil.toString(category.id));
			it.putExtra("clearParams", clearParams);
			context.startActivity(it);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setNavigationBack() {
		onBackPressed();
	}

	@Override
	protected boolean back() {
		// An active filter is cleared first; the scroll and onFilterClear are posted so they run
		// on a later pass of the UI thread, after the reset.
		if(productListFilterView.isFilterOn()) {
			productListFilterView.setParams(null);
			productListFilterView.setFilter(false);
			resetEmptyResult();
			recycleView.post(() -> {
				((GridLayoutManager)recycleView.getLayoutManager()).scrollToPositionWithOffset(getInitialPosition(),getInitialOffset());
				onFilterClear();
			});
			return true;
		}
		// Otherwise back goes to the parent, the second-to-last path segment: "/10/20/30" splits
		// into four parts, giving parent id 20. With two parts or fewer, or an unknown parent, the
		// superclass handles back.
		if(category != null && category.path != null) {
			String[] paths = category.path.split("/");
			if(paths.length > 2) {
				AppData appData = AppData.getInstance(this);
				MetaCategory parent = appData.findCategoryById(ConvertUtil.toLong(paths[paths.length-2]));
				if(parent != null) {
					open(this, parent);
					return true;
				}
			}
		}

		return super.back();
	}

	@Override
	protected String getAppIndexingUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/ctg";
	}

	@Override
	protected void processIntent(Intent it) {

		ProductListCategoryAdapter adapter = (ProductListCategoryAdapter) this.adapter;
		adapter.setIsFilter(false);

		// Without a categoryId string there is nothing to show, so the screen closes.
		if (!it.hasExtra("categoryId")) {
			finish();
			return;
		}
		final String categoryId = it.getStringExtra("categoryId");
		if (categoryId == null) {
			finish();
			return;
		}
		category = AppData.getInstance(this).findCategoryById(ConvertUtil.toLong(categoryId));
		// The category is not cached yet, so the category list is fetched and the lookup repeated;
		// a response and a cache hit take the same path, and an error or a still-missing id closes
		// the screen.
		if (category == null) {
			ApiListener listener = new ApiListener() {

				@Override
				public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
					apiListenerOnCached(api);
				}

				@Override
				public void apiListenerOnCached(BaseApi api) {
					category = AppData.getInstance(ProductListCategoryActivity.this).findCategoryById(ConvertUtil.toLong(categoryId));
					if (category == null) {
						finish();
					} else {
						onCategoryReady();
					}
				}

				@Override
				public void apiListenerOnError(BaseApi api, String error) {
					finish();
				}
			};
			new CategoryApi(this, listener).execute();
		} else {
			onCategoryReady();
		}
	}

	private void onCategoryReady() {
		// Null params make createApi build from this category's path instead of reusing earlier
		// params.
		params = null;
		gnbView.setTitle(category.name);
		
    	gnbView.setTitleListener(view -> showCategoryDialog());
		
		HGoogleAnalyticWrapperSingleton.getInstance(this).startActivity("Ctg-" + category.name);

		String title = "Kategori " + category.name + " - quasalix";
		sendAppIndexing(title, category.url);
		loadData(false);
	}

	@Override
	protected void setCacheData(BaseApi api) {
		// Same key ProductListCategoryApi.getName stores the first page under; failing that the
		// response body is used, and only with neither is loadData(true) called.
		final String cacheKey = "ProductCategoryApi_" + api.getApiUrl();
		ProductCategoryResult data = AppData.getInstance(this).getProductCategoryResult(cacheKey);

		if (data == null) {
			ApiResponse response = api.getResponse();
			if (response != null && response.docs != null) {
				final ProductCategoryResult data1 = (ProductCategoryResult) response.docs;
				if (data1 != null) {
					setData(api, data1);
					return;
				}
			}
			loadData(true);
		} else {
			setData(api, data);
		}
	}

	@Override
	protected boolean setResponseData(BaseApi api, ApiResponse resp) {
		ProductCategoryResult data = (ProductCategoryResult)resp.docs;
		return setData(api, data);
	}

	private boolean setData(BaseApi api,ProductCategoryResult data) {
		// A redirect url replaces this screen; false tells setResponseData's caller the data was
		// not applied.
		if (data.redirectUrl != null && data.redirectUrl.length() > 0) {
			DeepLinkingActivity.routeUrl(this, data.redirectUrl, false);
			finish();
			return false;
		}

		// Kept so the next page request repeats this query.
		params = api.getParams();
		productListFilterView.setParams(params);

		final int pageNum = ConvertUtil.toInt(api.getParam(getPageKey()));
		// Only page one refreshes the header, category, params and price range; later pages just
		// append products.
		if (pageNum == 1) {
			ProductListKeywordAdapter adapter = (ProductListKeywordAdapter) this.adapter;
			adapter.showHeader(true);
			adapter.setData(data, category);
			adapter.setParams(params);
			adapter.setMinMaxPrice(data.minPrice, data.maxPrice);
		}
		// 상품
		addDataSearch(data.productList);
		// 상품 개수
		setTotalRecords(data.totalCount);
		
		return true;
	}

	@Override
	protected BaseApi createApi(ApiListener listener) {
		final BaseApi api = new ProductListCategoryApi(this, listener);
		// Without saved params the query comes from the path parts after the first: "/10/20/30"
		// gives dispCtgrNo 10, curCtgrNoDepth1 20 and curCtgrNoDepth2 30; shorter paths stop
		// earlier. No category or path means no request.
		if (params == null) {
			if (category == null || category.path == null) {
				return null;
			}
			String[] categories = category.path.split("/");
			if (categories.length >= 2) {
				api.addParam("dispCtgrNo", categories[1]);
			}
			if (categories.length >= 3) {
				api.addParam("curCtgrNoDepth1", categories[2]);
			}
			if (categories.length >= 4) {
				api.addParam("curCtgrNoDepth2", categories[3]);
			}
		} else {
			api.setParams(params);
		}
		return api;
	}

	@Override
	protected ProductListAdapter createAdapter() {
		return new ProductListCategoryAdapter(this);
	}
	
	private void showCategoryDialog() {
    	if(category == null) {
    		return;
    	}
		AppData appData = AppData.getInstance(this);
		// The picker lists the children of the category named by parentId; a missing parent or
		// child list shows nothing.
		MetaCategory _depth1 = appData.findCategoryById(ConvertUtil.toLong(category.parentId));	//depth1
		if (_depth1 == null || _depth1.child == null) {
			return;
		}
		
		List<MetaCategory> depth2List = new LinkedList<>();
		depth2List.addAll(_depth1.child);

		String[] cats = category.path.split("/");
		// With more than two path parts, an All entry carrying the parent's id goes first, so
		// choosing it opens the parent category.
		if(cats.length > 2) {
			MetaCategory all = new MetaCategory();
			all.name = "All";
			all.id = _depth1.id;
			depth2List.add(0, all);
		}
		
		FullScreenListDialog dialog = new FullScreenListDialog(this, R.style.Theme_FullDialog);
		dialog.setListener(new MyRecyclerViewAdapterListener() {
			
			@Override
			public void onLast(int lastPosition) {

			}
			
			@Override
			public void onClick(Object object, int position, RecyclerView.ViewHolder holder) {
				category = (MetaCategory) object;
				dialog.dismiss();
				open(ProductListCategoryActivity.this, category);
			}
		});
		dialog.setList(depth2List);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setTitle(_depth1.name);
		// The current category is preselected by id; with no match the first row stays selected.
		int selectedIndex = 0;
		if (category != null) {
			for (int i = 0; i < depth2List.size(); i++) {
				if (category.id == depth2List.get(i).id) {
					selectedIndex = i;
					break;
				}
			}
		}
		dialog.setSelectedIndex(selectedIndex);
		dialog.show();
    }

	// region override
	@Override
	protected String getAppIndexingTitle() {
		return "Category Search";
	}

	/**
	 * Scroll target used by back after a filter is cleared.
	 */
	@Override
	protected int getInitialPosition() {
		return 2;
	}

	@Override
	protected String getName() {
		return "Category Search";
	}

	@Override
	protected String getViewTypePreference() {
		return "ViewType_Category";
	}
	// endregion
}
