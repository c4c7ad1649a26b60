/*
 * Abstract base screen for a paged, sortable and filterable product list shown in a grid-managed
 * RecyclerView. onCreate wires the adapter, scroll handling, pull-to-refresh, error retry and the
 * filter bar, then hands the starting Intent to the subclass. loadData works out the page from how
 * many items are loaded, builds the request through createApi and runs it; the shared apiListener
 * then fills the adapter through the subclass's setResponseData or setCacheData and updates
 * progress, empty state and filter bar. Sort, filter, clear and seller-location events scroll back
 * to the initial position on the next frame before reloading or calling subclass hooks.
 */
package id.co.quasalix.productlist.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.cache.SearchProductItem;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;
import id.co.quasalix.productlist.cache.filter.ProductListFilterView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class ProductListBaseActivity extends TitleActionBarMainActivity {

    /**
     * Full-screen progress indicator, used only for first-page loads; pull-to-refresh has its own
     * spinner.
     */
    private HCustomProgressbar hcpView;
    protected MyRefreshView myRefreshView;
    protected ProductListRecycleView recycleView;
    protected ProductListAdapter adapter;

    protected ProductListFilterView productListFilterView;

    /**
     * Total matching records reported by the server; paging stops once the adapter holds this many
     * items.
     */
    protected long totalRecord;

    /**
     * Keeps the activity and adapter totals in step; call this from setResponseData so onLast can
     * tell whether more pages exist.
     */
    protected void setTotalRecords(long totalRecords) {
        this.totalRecord = totalRecords;
        adapter.setTotal(totalRecords);
    }

    /**
     * Hook for subclasses that need their own adapter; it is called once in onCreate, before any
     * listener is attached.
     */
    protected ProductListAdapter createAdapter() {
        return new ProductListAdapter(this);
    }

    private TextView nextPageProgressBar;
    private LoadDataErrorView loadDataErrorView;

    /**
     * Sort code sent with every request and pushed back to the filter bar on each response; it
     * starts from getInitialSortCode.
     */
    protected String sortCode;

    /**
     * Order matters here: the adapter must exist before the saved view type is applied and before
     * the filter bar reads it, and processIntent runs last so the subclass sees fully wired views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(getLayout());

        sortCode = getInitialSortCode();

        adapter = createAdapter();
        adapter.showHeader(false);

        // The saved view type is restored only when the preference key exists, so the first visit
        // keeps the adapter's default.
        if (Preference.getInstance(this).contain(getViewTypePreference())) {
            adapter.setViewType(ViewTypeEnum.get(Preference.getInstance(this).getLong(getViewTypePreference())));
        }

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        // The retry button on the error view always restarts from page 1.
        loadDataErrorView.setListener(() -> {
            ProductListBaseActivity.this.loadData(true);
        });

        recycleView = (ProductListRecycleView) findViewById(R.id.recyclerView);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Animation is turned back on once the list stops or settles, undoing the
                // fast-scroll cut-off in onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ProductListBaseActivity.this.recycleView.setCanAnimate(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, final int xAxis, final int yAxis) {
                super.onScrolled(recyclerView, xAxis, yAxis);

                scrollY += yAxis;

                showFloatingButton(yAxis);

                // Item animation is allowed only for slow scrolls: a step of 9 px keeps it on, a
                // fling step of 25 px turns it off.
                recycleView.setCanAnimate(Math.abs(yAxis) < 10);
            }
        });
        recycleView.setAdapter(adapter);

        setAdapterListener();

        nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        if (myRefreshView != null) {
            // Pull-to-refresh is optional in the layout; without it no refresh listener is set.
            myRefreshView.setOnRefreshListener(this::reload);
        }

        productListFilterView = (ProductListFilterView) findViewById(R.id.productListFilterView);
        productListFilterView.setVisibility(!isOptionsVisible()? View.GONE : View.VISIBLE);
        productListFilterView.setViewType(adapter.getViewType());
        productListFilterView.setListener(new ProductListFilterListener() {
            @Override
            public void ProductCategoryFilter_onSortChanged(String sort, String sortName) {
                // Sorting an empty list is ignored, so no request goes out and sortCode stays
                // unchanged.
                if (adapter.getItemListCount() == 0) {
                    return;
                }

                expandToolbar(false);

                productListFilterView.setSortBy(sort);
                ProductListBaseActivity.this.sortCode = sort;

                // Posting defers the scroll until the current layout pass ends; the cast needs the
                // recycler to use a GridLayoutManager.
                recycleView.post(() -> {
                    ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(getInitialPosition(), getInitialOffset());
                    ProductListBaseActivity.this.loadData(true);
                });

                onSortChanged(sort, sortName);
            }

            @Override
            public void ProductCategoryFilter_onFilter(final String query, final String brandCode, final String minPrice, final String maxPrice, final String minRate,
                                                       final String oneSite, final String shipFree, final String shipFreeCond, Map<String, String> extraParams) {

                expandToolbar(false);

                // With no items on screen the empty-result footer is cleared first so the new
                // filter starts from a blank list.
                if (adapter.getItemListCount() == 0) {
                    resetEmptyResult();
                }

                recycleView.post(() -> {
                    ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(getInitialPosition(), getInitialOffset());

                    onFilterChanged(query, brandCode, minPrice, maxPrice, minRate, oneSite, shipFree, shipFreeCond, extraParams);

                    // The filter marker is refreshed after the subclass has applied the new
                    // filter, so it reflects isOptionsEnabled at that moment.
                    productListFilterView.setFilter(isOptionsEnabled());
                });
            }

            @Override
            public void ProductCategoryFilter_onViewTypeChanged(final ViewTypeEnum viewType, ViewTypeEnum oldViewType) {
                changeDisplayType();
            }

            @Override
            public void ProductCategoryFilter_onClear() {

                expandToolbar(false);

                // Clearing wipes the filter bar's params and marker before the subclass's
                // onFilterClear runs.
                productListFilterView.setParams(null);
                productListFilterView.setFilter(false);

                if (adapter.getItemListCount() == 0) {
                    resetEmptyResult();
                }

                recycleView.post(() -> {
                    ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(getInitialPosition(), getInitialOffset());

                    onFilterClear();
                });
            }

            @Override
            public void ProductCategoryFilter_onSellerLocation(final ProductListSellerLocationEnum sellerLocation) {

                expandToolbar(false);

                productListFilterView.setLocation(sellerLocation);

                if (adapter.getItemListCount() == 0) {
                    resetEmptyResult();
                }

                recycleView.post(() -> {
                    ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(getInitialPosition(), getInitialOffset());

                    onChangeSellerLocation(sellerLocation);
                });
            }
        });

        if (!isFilterVisible()) {
            productListFilterView.hideFilter();
        }
        if (!isLocationVisible()) {
            productListFilterView.hideLocation();
        }

        // initLayout runs after every shared view is found, so subclasses can safely adjust them.
        initLayout();

        if (adapter != null) {
            adapter.clear();
        }

        processIntent(getIntent());
    }

    protected void setAdapterListener() {
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int index) {
                // The next page loads only while fewer items than totalRecord are shown; a total
                // of 0 never triggers paging.
                if (adapter.getItemListCount() < totalRecord && totalRecord > 0) {
                    nextPageProgressBar.setText(R.string.next_page);
                    nextPageProgressBar.setVisibility(View.VISIBLE);
                    ProductListBaseActivity.this.loadData(false);
                }
            }

            @Override
            public void onClick(Object object, int index, RecyclerView.ViewHolder viewHolder) {
                onProductClick(object);
                // The subclass hook runs before the adapter's own click handling.
                adapter.click(index, viewHolder);
            }
        });

        adapter.setCategoryListener(v -> onChooseCategory());
    }

    protected void onChangeSellerLocation(ProductListSellerLocationEnum sellerLocation) {}

    protected void onProductClick(Object object) {}

    /**
     * Scroll target used after sort or filter changes; subclasses override it to keep header rows
     * visible.
     */
    protected int getInitialPosition() {return 0;}
    protected int getInitialOffset() {return 0;}

    protected void onSortChanged(String sort, String sortName) {}

    protected void onFilterClear() {}

    protected boolean isOptionsVisible() {return true;}

    /**
     * Does nothing on an empty list; otherwise it moves to the next view type, relayouts the grid,
     * updates the filter bar icon and saves the ordinal so onCreate restores it next time.
     */
    public void changeDisplayType() {
        if (adapter.getItemListCount() == 0) {
            return;
        }
        adapter.nextViewType();
        recycleView.relayout();
        productListFilterView.setViewType(adapter.getViewType());

        Preference.getInstance(this).put(getViewTypePreference(), adapter.getViewType().ordinal());
    }

    /**
     * Returns null while the adapter has not yet been created.
     */
    public ViewTypeEnum getViewType() {
        return adapter == null ? null : adapter.getViewType();
    }

    public String getSortCode() {
        return ConvertUtil.toString(sortCode);
    }

    protected abstract void onChooseCategory();

    protected abstract void initLayout();

    protected abstract boolean isOptionsEnabled();
    protected abstract boolean isLocationVisible();
    protected abstract boolean isFilterVisible();

    protected abstract BaseApi createApi(ApiListener apiListener);

    protected abstract int getLayout();

    protected abstract void onFilterChanged(String query, String brandCode, String minPrice, String maxPrice, String minRate, String oneSite, String shipFree, String shipFreeCond, Map<String, String> extraParams);

    protected abstract String getInitialSortCode();

    protected abstract String getSortKey();
    protected abstract String getPageKey();
    protected abstract String getViewTypePreference();

    protected abstract boolean setResponseData(BaseApi api, ApiResponse apiResponse);
    protected abstract void setCacheData(BaseApi api);

    protected abstract void processIntent(Intent intent);
    protected abstract String getLimitKey();
    /**
     * Page size used both in the request and in the page arithmetic in loadData and the response
     * handler.
     */
    protected int getLimit() {return 20;}

    private int scrollY;
    private Runnable scrollYRunnable;
    /**
     * Debounces scroll events: each call cancels the previously posted runnable and posts a new
     * one 200 ms later, so only the last call in a burst of scrolling runs.
     */
    private void showFloatingButton(final int yAxis) {
        if (scrollYRunnable != null) {
            recycleView.removeCallbacks(scrollYRunnable);
        }
        scrollYRunnable = new Runnable() {
            @Override
            public void run() {}
        };
        recycleView.postDelayed(scrollYRunnable, 200);
    }

    /**
     * A new Intent reuses this screen, so the list, filter params, filter marker and seller
     * location are reset to defaults before processIntent runs.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (adapter != null) {
            adapter.clear();
        }
        productListFilterView.setParams(null);
        productListFilterView.setFilter(false);
        productListFilterView.setLocation(ProductListSellerLocationEnum.ALL);

        processIntent(intent);
    }

    protected void showProgress() {
        if (hcpView == null) {
            return;
        }
        hcpView.showAnimation();
    }
    protected void hideProgress() {
        if (hcpView == null) {
            return;
        }
        hcpView.hideAnimation();
    }

    /**
     * The filter bar shows only when both the caller and isOptionsVisible allow it.
     */
    protected void showOptions(boolean show) {
        productListFilterView.setVisibility(show && isOptionsVisible()? View.VISIBLE : View.GONE);
    }

    /**
     * With reset true the request always asks for page 1; otherwise the page follows from the
     * items already loaded.
     */
    protected void loadData(boolean reset) {
        showOptions(adapter.getItemListCount() > 0);
        loadDataErrorView.setVisibility(View.GONE);

        // Example: 40 items with a limit of 20 gives floor(2.0) + 1 = 3; 45 items also gives 3, so
        // a partly filled page is fetched again.
        int page = (int) Math.floor(((double) adapter.getItemListCount() / getLimit())) + 1;
        if (reset) {
            page = 1;
        }

        // The full-screen progress is skipped during a pull-to-refresh and when the layout has no
        // refresh view.
        if (page == 1 && myRefreshView != null && !myRefreshView.isRefreshing()) {
            hcpView.showAnimation();
        }

        BaseApi api = createApi(apiListener);
        // A missing API object shows a short toast and closes the screen after 300 ms.
        if (api == null) {
            Toast.makeText(this, "Terjadi kesalahan sistem. Silahkan ulangi kembali.", Toast.LENGTH_SHORT).show();
            recycleView.postDelayed(() -> finish(), 300);
            return;
        }
        // Each optional key is skipped when its getter returns null; otherwise the old value is
        // removed and the current page, sort or limit is added.
        if (getPageKey() != null) {
            api.removeParam(getPageKey());
            api.addParam(getPageKey(), Integer.toString(page));
        }
        if (getSortKey() != null) {
            api.removeParam(getSortKey());
            api.addParam(getSortKey(), sortCode);
        }
        if (getLimitKey() != null) {
            api.removeParam(getLimitKey());
            api.addParam(getLimitKey(), Integer.toString(getLimit()));
        }
        api.execute(reset);
    }

    public void reload() {
        loadData(true);
    }

    protected void addData(List<Product> list) {
        adapter.add(list);
    }

    /**
     * Single listener shared by every request this screen makes; each callback hides the progress
     * indicators before touching the list.
     */
    private ApiListener apiListener = new ApiListener() {

        @Override
        public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

            LogHelper.time("api response");

            // Re-applies the active sort to the filter bar so it matches the request that produced
            // this response.
            productListFilterView.setSortBy(sortCode);

            hcpView.hideAnimation();
            if (myRefreshView != null) {
                myRefreshView.setRefreshing(false);
            }
            nextPageProgressBar.setVisibility(View.GONE);

            // The page is read back from the request params; without a page key every response
            // counts as page 1.
            int page = getPageKey() == null? 1 : ConvertUtil.toInt(api.getParam(getPageKey()));
            // When the API reports isNoCache as false, the response takes the cached path instead
            // and the rest of this method is skipped.
            if (api.isNoCache() == false) {
                apiListenerOnCached(api);
                return;
            }
            // Passes the number of items the earlier pages account for, e.g. 40 for page 3 with a
            // limit of 20, before the new page is added.
            adapter.removeAll((page - 1) * getLimit());

            // A false result from setResponseData stops here, leaving the list, header and filter
            // bar as they are.
            if (!setResponseData(api, response)) {
                return;
            }

            adapter.notifyDataSetChanged();
            if (adapter.getItemListCount() == 0) {
                setEmptyResult();
            }

            // The filter bar stays visible on an empty result only when options are enabled and
            // the filter is visible, and never when isOptionsVisible is false.
            productListFilterView.setVisibility((adapter.getItemListCount() > 0 || (isOptionsEnabled() && isFilterVisible())) && isOptionsVisible()? View.VISIBLE : View.GONE);
            adapter.showHeader(adapter.getItemListCount() > 0 || isOptionsEnabled());
        }

        // Rebuilds the whole list from the subclass's cached data rather than appending a page.
        @Override
        public void apiListenerOnCached(BaseApi api) {
            productListFilterView.setSortBy(sortCode);

            hcpView.hideAnimation();
            if (myRefreshView != null) {
                myRefreshView.setRefreshing(false);
            }
            nextPageProgressBar.setVisibility(View.GONE);
            adapter.clear();
            setCacheData(api);
            adapter.notifyDataSetChanged();
            if (adapter.getItemListCount() == 0) {
                setEmptyResult();
            }
            productListFilterView.setVisibility((adapter.getItemListCount() > 0 || (isOptionsEnabled() && isFilterVisible())) && isOptionsVisible()? View.VISIBLE : View.GONE);
            adapter.showHeader(adapter.getItemListCount() > 0 || isOptionsEnabled());
        }

        // A failed first page falls back to cached data; the error view shows only if the list is
        // still empty.
        @Override
        public void apiListenerOnError(BaseApi api, String errorMessage) {
            hcpView.hideAnimation();
            if (myRefreshView != null) {
                myRefreshView.setRefreshing(false);
            }

            int page = getPageKey() == null? 1 : ConvertUtil.toInt(api.getParam(getPageKey()));
            if (page == 1) {
                adapter.clear();
                setCacheData(api);
                adapter.notifyDataSetChanged();
            }

            if (adapter.getItemListCount() == 0) {
                loadDataErrorView.setMessage(errorMessage);
                loadDataErrorView.setVisibility(View.VISIBLE);
                return;
            }

            // Failed paging keeps the loaded items and shows the failure text in the footer for 3
            // seconds.
            if (page > 1) {
                nextPageProgressBar.setText(R.string.next_product_failed);

                nextPageProgressBar.postDelayed(() -> nextPageProgressBar.setVisibility(View.GONE), 3000);
                return;
            }

            // Reaching here means a first-page refresh failed but cached or existing items are
            // still shown, so only a short error message appears.
            nextPageProgressBar.setText(R.string.next_product_failed);
            showMessageErrorView(R.string.update_failed);

            productListFilterView.setVisibility((adapter.getItemListCount() > 0 || (isOptionsEnabled() && isFilterVisible())) && isOptionsVisible()? View.VISIBLE : View.GONE);
            adapter.showHeader(adapter.getItemListCount() > 0 || isOptionsEnabled());
        }
    };

    /**
     * Converts search results into Product copies and appends them; a null list clears the adapter
     * instead.
     */
    protected void addDataSearch(List<SearchProductItem> items) {
        List<Product> productList = new LinkedList<Product>();
        if (items == null) {
            adapter.clear();
            return;
        }

        for (SearchProductItem item : items) {
            Product product = new Product();
            product.copy(item);
            productList.add(product);
        }
        addData(productList);
    }

    /**
     * Shows the empty-filter footer, drops recycled views so stale layouts are not reused, then
     * scrolls to the last position, getItemCount() - 1, after 400 ms.
     */
    protected void setEmptyResult() {
        adapter.showListFilterEmpty(true);
        adapter.notifyDataSetChanged();
        recycleView.post(() -> {
            recycleView.getRecycledViewPool().clear();
            recycleView.postDelayed(() -> ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPosition(adapter.getItemCount() - 1), 400);
        });
    }

    /**
     * The list is cleared only when the adapter returns true from showListFilterEmpty(false).
     */
    protected void resetEmptyResult() {
        if (adapter.showListFilterEmpty(false)) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            recycleView.post(() -> {
                recycleView.getRecycledViewPool().clear();
            });
        }
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title;
    }

    @Override
    protected boolean back() {
        // With an empty list and a filter on, back clears the filter first instead of leaving the
        // screen.
        if (adapter.getItemListCount() == 0 && isOptionsEnabled() && productListFilterView.isFilterOn()) {
            productListFilterView.getListener().ProductCategoryFilter_onClear();
            return true;
        }
        return super.back();
    }

    /**
     * Hides the soft keyboard first and delays the real back navigation by 100 ms.
     */
    @Override
    protected void setNavigationBack() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(gnbView.getWindowToken(), 0);
        mBodyView.postDelayed(() -> {
            super.setNavigationBack();
        }, 100);
    }
}
