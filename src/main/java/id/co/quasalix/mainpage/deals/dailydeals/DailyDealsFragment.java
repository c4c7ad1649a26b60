/*
 * Shows a two-column grid of daily deal products under a full-width header that holds the sort
 * selector. The flow runs from start or refresh, through loadData and DailyDealsApi, into
 * apiListener, and then into setData, which fills the adapter. When a request fails, the deals
 * cached in AppData for the current sort code are shown instead. The chosen sort is stored in
 * UserData and sent as the dealOption parameter. The gotoPDP flag links the product click handler
 * with resume, pause and setProduct, so that opening product detail does not reset the deal
 * timers.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.mainpage.deals.BaseFragment;
import id.co.quasalix.mainpage.deals.InitData;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

public class DailyDealsFragment extends BaseFragment {
	protected RecyclerView dailyDealsRecyclerView;
	protected HCustomProgressbar dailyHcpView;
	protected MyRefreshView myRefreshView;
	protected LoadDataErrorView dailyLoadDataErrorView;
	protected DailyProductAdapter adapter;
	protected List<SortData> sorts;
	protected GridLayoutManager gridLayoutManager;

	@Override
	protected void init(LayoutInflater inflater, ViewGroup container) {
		// The codes "0", "1" and "2" are matched against the saved user option and the cached data
		// key, so they must stay in step with getInitSortCode and getData.
		sorts = new LinkedList<>();
		sorts.add(new SortData("0", "Produk Terlaris"));
		sorts.add(new SortData("1", "Diskon Terbaik"));
		sorts.add(new SortData("2", "Hampir Habis"));

		myRefreshView = (MyRefreshView)container.findViewById(R.id.myRefreshView);
		// A pull to refresh always forces a network load and skips the cache.
		myRefreshView.setOnRefreshListener(() -> loadData(true));

		dailyHcpView = (HCustomProgressbar)container.findViewById(R.id.dailyHcpView);
		dailyHcpView.hideAnimation();

		dailyLoadDataErrorView = (LoadDataErrorView)container.findViewById(R.id.dailyLoadDataErrorView);
		dailyLoadDataErrorView.setListener(() -> {
			// The header is hidden before the retry, and setData reveals the content again once
			// data arrives.
			adapter.setHeaderVisibility(false);
			loadData(true);
		});
		dailyLoadDataErrorView.setVisibility(View.GONE);

		dailyDealsRecyclerView = (RecyclerView)container.findViewById(R.id.dailyDealsRecyclerView);
		dailyDealsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						hideLiveChat();
						break;

					case MotionEvent.ACTION_UP:
						showLiveChat();
						break;

					case MotionEvent.ACTION_CANCEL:
						showLiveChat();
						break;
				}
				// Returning false lets the RecyclerView still receive the touch and scroll. The
				// listener only hides live chat while a finger is down and shows it again on up or
				// cancel.
				return false;
			}
		});

		adapter = getProductAdapter();
		// When user data exists but has no saved option, this is null and no sort is set. getData
		// then falls back to "0", and loadData sends no dealOption.
		if(getInitSortCode() != null){
			for(SortData sort : sorts) {
				if (sort.code.equalsIgnoreCase(getInitSortCode())) {
					adapter.setSortData(sort);
				}
			}
		}
		adapter.setOptionListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showOptionDialog(view);
			}
		});
		adapter.setListener(new MyRecyclerViewAdapterListener() {
			@Override
			public void onClick(Object obj, int position, RecyclerView.ViewHolder holder) {
				// Clicks on anything other than a Product, such as the header, are ignored. So are
				// products that have no productNumber.
				if (!(obj instanceof Product)) {
					return;
				}
				Product product = (Product) obj;
				if(product.productNumber == null){
					return;
				}
				// Tells resume and pause to leave the timers alone while the detail page is open.
				gotoPDP = true;

				DealsHolder pdpHolder = (DealsHolder) holder;
				View view = pdpHolder.getImageView();

				//add transition
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// setTransitionName exists only from Lollipop on, so older devices open the
					// page without a shared element name.
					view.setTransitionName("pdp" + product.productNumber);
				}

				ProductDetailPageActivity.open(getContext(), product, pdpHolder.imageView.getImageUrl(), view);
			}

			@Override
			public void onLast(int position) {

			}
		});
		gridLayoutManager = new WrapperGridLayoutManager(getContext(), 2);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				// Position 0, the header, spans both columns. Every later position takes one
				// column, giving two products per row.
				return getRealSpanSize(position);
			}
		});


		dailyDealsRecyclerView.setAdapter(adapter);
		dailyDealsRecyclerView.setLayoutManager(gridLayoutManager);
	}

	@Override
	public void start() {
		// Waits 100 ms before the first non-forced load, and posts on the progress view so the
		// work runs on the UI thread.
		dailyHcpView.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData(false);
			}
		}, 100);
	}

	@Override
	public void scrollToTop() {
		// This can be called before init has built the list, so it does nothing in that case.
		if (dailyDealsRecyclerView == null) {
			return;
		}

		GridLayoutManager layoutManager = (GridLayoutManager) dailyDealsRecyclerView.getLayoutManager();
		layoutManager.scrollToPositionWithOffset(0, 0);
	}

	@Override
	public void reload() {

	}

	protected void loadData(boolean force) {
		// The progress animation is shown only when the pull-to-refresh spinner is not already
		// visible, so two loaders never appear at once.
		if (!myRefreshView.isRefreshing()) {
			dailyHcpView.showAnimation();
		}
		dailyLoadDataErrorView.setVisibility(View.GONE);

		DailyDealsApi api = createApi();
		if(adapter.getSortData() != null) {
			api.addParam("dealOption", adapter.getSortData().code);
		}
		// When force is false, the API may answer through apiListenerOnCached instead of
		// apiListenerOnResponse.
		api.execute(force);
	}

	protected DailyDealsApi createApi(){
		return new DailyDealsApi(getContext(), apiListener);
	}

	/**
	 * Shows the error view and hides the header content, leaving only the message visible.
	 */
	private void setDataError(String message) {
		dailyLoadDataErrorView.setMessage(message);
		dailyLoadDataErrorView.setVisibility(View.VISIBLE);
		adapter.setHeaderVisibility(false);
	}

	/**
	 * The cache is keyed by sort code. With no sort selected, the data under "0" is read.
	 */
	protected DailyDeals getData() {
		String sortCode = "0";
		if(adapter.getSortData() != null){
			sortCode = adapter.getSortData().code;
		}
		return AppData.getInstance(getContext()).getDailyDeals(sortCode);
	}

	private void setData(DailyDeals data, boolean isCache) {
		dailyHcpView.setVisibility(View.GONE);
		myRefreshView.setRefreshing(false);

		// Both fresh and cached data with an empty itemsMain are treated as an error.
		if(data == null || data.itemsMain == null || data.itemsMain.size() == 0){
			setDataError(getContext().getResources().getString(id.co.quasalix.R.string.error_api));
			return;
		}
		// Cached data does not replace a list that is already filled. It only makes sure the
		// timers run, and it redraws only when the timer state really changed.
		if (isCache && adapter.getItemListCount() > 0) {
			boolean timerChanged = !adapter.getTimer();
			adapter.setTimer(true);
			if(timerChanged){
				adapter.notifyDataSetChanged();
			}
			return;
		}

		adapter.setData(data);
		// The header data is already set at this point. When items is null, the current product
		// list is kept as it is.
		if(data.items == null){
			return;
		}

		adapter.clear();
		adapter.add(data.items);
		// An InitData parameter marks its product as selected once the new list is in place.
		if (getParam() != null) {
			Object tmpParam = getParam();
			if (tmpParam != null && tmpParam instanceof InitData) {
				InitData initData = (InitData) tmpParam;
				adapter.setSelection(initData.product);
			}
		}
		adapter.setTimer(true);
		adapter.notifyDataSetChanged();

		scrollToSelected();
    }

	protected void scrollToSelected(){
		// Only a String parameter names a product to scroll to. InitData parameters are handled in
		// setData.
		if (param == null || !(param instanceof String)) {
			return;
		}

		// Posting waits until the data change has been applied, so the selected position can be
		// found. A result below 0 means the product is not in the list, and no scroll happens.
		dailyDealsRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				int pos = adapter.getSelectedPosition((String) param);
				if (pos < 0) {
					return;
				}

				gridLayoutManager.scrollToPosition(pos);
			}
		});
	}

	@Override
	public void resume() {
		// Returning from product detail skips a single timer restart and clears the flag, so the
		// next resume behaves normally.
		if(adapter != null && !gotoPDP) {
			adapter.setTimer(true);
			adapter.notifyDataSetChanged();
		}else{
			gotoPDP = false;
		}
	}

	@Override
	public void pause() {
		// Timers are stopped on pause unless the pause comes from opening product detail.
		if(adapter != null && !gotoPDP) {
			adapter.setTimer(false);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setProduct(String product) {
		// A selection that arrives while product detail is open is dropped.
		if(adapter != null && !gotoPDP) {
			adapter.setSelection(product);
			adapter.notifyDataSetChanged();

			scrollToSelected();
		}
	}

	@Override
	public void setParams(Object params) {
		// Parameters that arrive before init are dropped entirely, even for the superclass,
		// because there is no adapter yet.
		if(adapter == null) {
			return;
		}

		super.setParams(params);
		if (params instanceof String) {
			adapter.setSelection(params.toString());
		}
	}

	protected ApiListener apiListener = new ApiListener() {
		@Override
		public void apiListenerOnError(BaseApi api, String message) {
			// When there is cached data for the current sort, a failed update shows a short notice
			// and keeps the stored deals. The error view appears only when no cached data exists.
			dailyHcpView.setVisibility(View.GONE);
			myRefreshView.setRefreshing(false);
			DailyDeals data = getData();
			if (data == null || data.itemsMain == null || data.itemsMain.size() == 0) {
				setDataError(message);
				return;
			}
			showMessageErrorView(R.string.update_failed);
			setData(data, true);
		}

		@Override
		public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
			// Fresh data is passed with isCache false, so the product list is rebuilt even when it
			// already has items.
			DailyDeals data = (DailyDeals)apiResponse.docs;
			setData(data, false);
		}

		@Override
		public void apiListenerOnCached(BaseApi api) {
			DailyDeals data = getData();
			setData(data, true);
		}
	};

	@Override
	public boolean back() {
		return false;
	}

	@Override
	protected String getAppIndexingTitle() {
		return null;
	}

	@Override
	protected String getAppIndexingUrl() {
		return null;
	}

	@Override
	public String getTitle() {
		return "Main Page - Deals - Daily Deals";
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_daily_deals;
	}

	protected int getRealSpanSize(int position){
		return position < 1 ? 2 : 1;
	}

	protected DailyProductAdapter getProductAdapter() {
		return new DailyProductAdapter(getContext());
	}

	/**
	 * Returns "0" when no user is stored. Otherwise it returns the saved option, which may be
	 * null.
	 */
	protected String getInitSortCode(){
		UserData userData = AppData.getInstance(getContext()).getUserData();
		if(userData == null){
			return "0";
		}
		return userData.dailyDealOption;
	}

	protected void saveUserData(String code){
		UserData data = AppData.getInstance(getContext()).getUserData();
		// Creates user data the first time an option is saved, then persists the code through
		// AppData.
		if(data == null){
			data = new UserData();
		}
		data.dailyDealOption = code;
		AppData.getInstance(getContext()).setUserData(data);
	}

	protected void showOptionDialog(View view) {
		final FullScreenListDialog dialog = new FullScreenListDialog(getContext(), R.style.Theme_FullDialog);
		dialog.setListener(new MyRecyclerViewAdapterListener() {
			@Override
			public void onClick(Object obj, int position, RecyclerView.ViewHolder holder) {
				dialog.dismiss();
				SortData sortData = (SortData) obj;
				// Picking the option that is already selected only closes the dialog. For example,
				// with sort "1" active, tapping index 1 does nothing, while tapping index 2
				// applies "2" and reloads.
				if (position == dialog.getSelectedIndex()) {
					return;
				}

				adapter.setSortData(sortData);
				// The redraw makes the header label show the new sort name right away.
				adapter.notifyDataSetChanged();

				saveUserData(sortData.code);

				expandToolbar(false);
				dailyDealsRecyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						// After the toolbar collapses, the list waits 200 ms and then scrolls to
						// position 1, the first product just below the header.
						gridLayoutManager.scrollToPositionWithOffset(1, 0);
					}
				}, 200);

				loadData(true);
			}

			@Override
			public void onLast(int position) {

			}
		});
		dialog.setList(sorts);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setTitle("Urutkan");
		// Preselects the dialog row whose code matches the current sort, ignoring case. It falls
		// back to row 0 when no sort is set or none matches.
		int selectedPosition = 0;
		if(adapter.getSortData() != null) {
			for (int i = 0; i < sorts.size(); i++) {
				if (sorts.get(i).code.equalsIgnoreCase(adapter.getSortData().code)) {
					selectedPosition = i;
					break;
				}
			}
		}
		dialog.setSelectedIndex(selectedPosition);
		dialog.show();
	}

	/**
	 * Set by a product click, and cleared on the next resume.
	 */
	private boolean gotoPDP;
}
