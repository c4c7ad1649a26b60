/*
 * Shows one floor corner, picked by an integer index, as a product grid of two columns under a
 * full-width header, with tabs to switch corners, pull to refresh, search and product taps. open()
 * puts the index and an optional product number into an Intent. onCreate wires views and
 * listeners, then processIntent (also run from onNewIntent) resets the adapter and calls loadData.
 * Every FloorCornerApi callback ends in fillData, which rebinds the adapter, scrolls to the
 * requested product and queues background preloads through LoadRelatedData 800 ms later. The
 * productNumber field is set from the intent and cleared by refresh and tab taps, so those loads
 * do not scroll back to the product.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.LoadRelatedData;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchView;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerApi;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerCategory;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerItem;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productlist.category.ProductListCategoryApi;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

public class FloorCornerActivity extends TitleActionBarMainActivity {

    private MyRefreshView myRefreshView;
    private FloorCornerRecyclerViewAdapter adapter;
    private RecyclerView floorCornerRecyclerView;
    private LoadDataErrorView cornerLoadDataErrorView;
    private HCustomProgressbar cornerHcpView;
    private Drawable backIcon;
    private GnbSearchView gnbSearchView;
    private String productNumber;
    private WrapperGridLayoutManager wrapperGridLayoutManager;

    /**
     * Opens the corner at idx with no product to scroll to.
     */
    public static void open(Context context, int idx) {
        open(context, idx, null);
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT a running instance is brought forward and gets this
     * Intent through onNewIntent, not onCreate. The product number is added only when pn is
     * non-null, so processIntent then reads null and skips the scroll.
     */
    public static void open(Context context, int idx, String pn) {
        Intent intent = new Intent(context, FloorCornerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (pn != null)
            intent.putExtra("productNumber", pn);
        intent.putExtra("idx", idx);
        context.startActivity(intent);
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_floor_corner;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_floor_corner;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_floor_corner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_floor_corner);

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        // Pull to refresh clears productNumber so the list stays at the top, and reloads the
        // selected tab with isRefresh true. The refresh spinner is already showing, so loadData
        // skips the progress animation.
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                productNumber = null;
                loadData(adapter.getTabSelection(), true, false);
            }
        });

        adapter = new FloorCornerRecyclerViewAdapter(this);
        floorCornerRecyclerView = (RecyclerView) findViewById(R.id.floorCornerRecyclerView);
        wrapperGridLayoutManager = new WrapperGridLayoutManager(this, 2);
        // Header rows and rows of view type -1 take both spans of the two-column grid, and each
        // product takes one. With one header item, position 0 fills a row and positions 1 and 2
        // share the next.
        wrapperGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter.getItemHeaderCount() || adapter.getItemViewType(position) == -1) {
                    return 2;
                }
                return 1;
            }
        });

        floorCornerRecyclerView.setLayoutManager(wrapperGridLayoutManager);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
                // Only product cells open the detail page; taps on other holders are ignored.
                if (holder instanceof FloorCornerHolder) {
                    Product obj = (Product) data;
                    FloorCornerHolder pvh = (FloorCornerHolder) holder;

                    String imageUrl = pvh.imageView.getImageUrl();
                    View v = pvh.imageView;

                    // Transition names need API 21. The product number keeps the name unique per
                    // product.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        v.setTransitionName("pdp" + obj.productNumber);
                    }

                    ProductDetailPageActivity.open(FloorCornerActivity.this, obj, imageUrl, v);
                }
            }

            @Override
            public void onLast(int size) {
            }
        });
        adapter.setTabListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's tag holds its index as an Integer. The selection is set before the
                // load so the tab strip updates at once, and tabScroll is false because the tapped
                // tab is already on screen.
                int idx = (Integer) v.getTag();
                adapter.setTabSelection(idx);
                productNumber = null;
                loadData(idx, false, false);
            }
        });

        cornerLoadDataErrorView = (LoadDataErrorView) findViewById(R.id.cornerLoadDataErrorView);
        // A reload from the error view always restarts at corner 0, whichever tab was selected.
        cornerLoadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(0, true, false);
                adapter.setTabSelection(0);
            }
        });
        cornerHcpView = (HCustomProgressbar) findViewById(R.id.cornerHcpView);

        floorCornerRecyclerView.setAdapter(adapter);

        // Keeps the original navigation icon so it can be restored when the search field loses
        // focus.
        backIcon = toolbar.getNavigationIcon();
        gnbSearchView = (GnbSearchView) gnbView;
        gnbSearchView.setToolbar(toolbar);
        gnbSearchView.setResultContainer(mBodyView);
        gnbSearchView.setListener(new GnbSearchListener() {
            @Override
            public void gnb_onFocusChange(boolean b) {
                // The navigation icon is hidden while search has focus and put back when focus
                // leaves.
                refreshMenu(b);
                ((ViewGroup.MarginLayoutParams) gnbSearchView.getLayoutParams()).bottomMargin = 1;
                if (b) {
                    toolbar.setNavigationIcon(null);
                } else {
                    toolbar.setNavigationIcon(backIcon);
                }
            }

            @Override
            public void gnb_doSearch(AutoCompleteResultItem keyword) {
                refreshMenu(false);
                ProductListKeywordActivity.open(FloorCornerActivity.this, keyword.text);
            }

            @Override
            public void onMenuItemActionExpand(boolean b) {
            }

            @Override
            public void gnb_onBurgerClick() {
            }

            @Override
            public void gnb_onSuggestion(String name) {
                // Stops any running background preload when a suggestion is requested.
                LoadRelatedData.getInstance().stop();
            }
        });

        // The first load comes from the launching intent.
        processIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        // The old corner's products are cleared first so they are not shown while new data loads.
        // A null intent leaves the list empty.
        adapter.clear();
        adapter.setFloorCornerItem(null);
        adapter.notifyDataSetChanged();
        if (intent == null) {
            return;
        }

        // A missing idx defaults to corner 0. tabScroll is true here so the header scrolls the tab
        // strip to the chosen tab.
        int idx = intent.getIntExtra("idx", 0);
        productNumber = intent.getStringExtra("productNumber");

        adapter.setTabSelection(idx);
        adapter.notifyDataSetChanged();
        loadData(idx, false, true);
    }

    private void loadData(final int idx, boolean isRefresh, final boolean tabScroll) {
        // Cancels queued preloads so they do not run alongside this request.
        LoadRelatedData.getInstance().stop();

        cornerLoadDataErrorView.setVisibility(View.GONE);
        // Only one loading indicator is shown: the refresh spinner if a pull is in progress,
        // otherwise the progress animation.
        if (!myRefreshView.isRefreshing()) {
            cornerHcpView.showAnimation();
        }

        FloorCornerApi api = new FloorCornerApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                cornerHcpView.hideAnimation();
                myRefreshView.setRefreshing(false);

                // The index is read back from the request's own parameter. If the cache holds a
                // product list for that corner, the stale data is shown with an "update failed"
                // message. Otherwise the full-screen error view with its reload button appears.
                FloorCornerItem floorCornerItem = AppData.getInstance(FloorCornerActivity.this).getFloorCornerItem(ConvertUtil.toString(api.getParam("idx")));
                if (floorCornerItem != null && floorCornerItem.productList != null) {
                    showMessageErrorView(R.string.update_failed);
                    apiListenerOnCached(api);

                } else {
                    cornerLoadDataErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                FloorCornerItem floorCornerItem = AppData.getInstance(FloorCornerActivity.this).getFloorCornerItem(ConvertUtil.toString(api.getParam("idx")));
                fillData(floorCornerItem, tabScroll, idx);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A live response carries the item in docs. The cached path reads it from AppData
                // by the same index, and both then go through fillData.
                FloorCornerItem floorCornerItem = (FloorCornerItem) response.docs;
                fillData(floorCornerItem, tabScroll, idx);
            }
        });
        api.addParam("idx", ConvertUtil.toString(idx));
        api.execute(isRefresh);
    }

    /**
     * Rebinds the whole list. A null item leaves the product list empty and the title unchanged,
     * but is still passed to the adapter.
     */
    private void fillData(final FloorCornerItem floorCornerItem, boolean tabScroll, final int idx) {
        cornerHcpView.hideAnimation();
        myRefreshView.setRefreshing(false);

        adapter.clear();
        adapter.setFloorCornerItem(floorCornerItem);
        if (floorCornerItem != null) {
            adapter.add(floorCornerItem.productList);
        }
        adapter.setTabScroll(tabScroll);
        adapter.notifyDataSetChanged();

        if (floorCornerItem != null) {
            setTitle(floorCornerItem.title);
        }

        // Posted so it runs after the layout pass for the new data. tabScroll is reset so later
        // rebinds do not scroll the tabs again. adapter.setSelection returns the position of
        // productNumber, or a negative value when it is not in the list.
        floorCornerRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setTabScroll(false);
                if (productNumber != null) {
                    int idx = adapter.setSelection(productNumber);
                    if (idx >= 0) {
                        wrapperGridLayoutManager.scrollToPositionWithOffset(idx, 0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // preload the other floor corners and the shown categories in the background
        floorCornerRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Queues the category tree, every corner from 0 to 5 except the shown one (five
                // requests), and one product-list request for each shown category.
                List<BaseApi> list = new LinkedList<BaseApi>();
                list.add(new CategoryApi(FloorCornerActivity.this, null));
                for (int i = 0; i <= 5; i++) {
                    if (idx == i) continue;
                    FloorCornerApi api = new FloorCornerApi(FloorCornerActivity.this, null);
                    api.addParam("idx", Integer.toString(i));
                    list.add(api);
                }
                if (floorCornerItem != null && floorCornerItem.category != null) {
                    for (FloorCornerCategory c : floorCornerItem.category) {
                        if (c != null) {
                            // Categories with no cached meta entry get no product-list request.
                            MetaCategory meta = AppData.getInstance(FloorCornerActivity.this).findCategoryById(c.refCtgrNo);
                            if (meta != null) {
                                ProductListCategoryApi api = new ProductListCategoryApi(FloorCornerActivity.this, null);
                                api.addParam("dispCtgrNo", Long.toString(meta.id));
                                list.add(api);
                            }
                        }
                    }
                }
                LoadRelatedData.getInstance().start(floorCornerRecyclerView, list);

            }
        }, 800);
    }

    @Override
    protected String getName() {
        return "Floor Corner";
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
    protected void setNavigationBack() {
        // Back stops preloads first. If search results are open, back closes them instead of the
        // activity.
        LoadRelatedData.getInstance().stop();

        if (gnbSearchView.getResultViewVisibility() == View.VISIBLE) {
            gnbSearchView.onBackPressed();
        } else {
            finish();
        }
    }

}
