/*
 * Shows a two-column grid of products with a category menu above it, loading pages of 60 products
 * per category through MokadoApi and the category menu through MokadoMenuApi. loadData sends the
 * product request and apiListener handles the answer: it either appends a later page directly or,
 * for page 1, goes through drawData. drawData hands the header data to the adapter and then
 * fetches the menu, and the menu callbacks finally replace the product list through drawMenuData
 * or setData. The field index holds the category currently shown and is reused by refresh, reload
 * and paging. When a request fails, data cached in AppData is shown if it exists.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.recycler.ProductHolder;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.top100.MetaNavigationListener;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoApi;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.api.MokadoMenuApi;
import id.co.quasalix.mokado.category.MokadoCategoryActivity;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;
import id.co.quasalix.mokado.deals.MokadoDealsApi;
import id.co.quasalix.mokado.header.MokadoMenuView;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class MokadoActivity extends TitleActionBarMainActivity {

    /**
     * Starts the screen with flags that reorder an already running instance to the front of the
     * task instead of stacking a new copy.
     */
    public static void open(Context context) {
        Intent i = new Intent(context, MokadoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    /**
     * Page size. It is used to derive the next page number from the adapter's item count, and to
     * compute how many items the earlier pages hold when a later page arrives.
     */
    private final int Limit = 60;

    /**
     * Category idx currently shown. It starts as "1" in onCreate and is replaced when a category
     * is picked in the adapter header.
     */
    protected String index;

    protected RecyclerView recyclerView;
    protected GridLayoutManager gridLayoutManager;
    private MokadoProductAdapter adapter;
    protected MokadoMenuView mokadoMenuView;
    private TextView nextPageProgressBar;
    private CharSequence nextPageLoadingText;
    private HCustomProgressbar hcpView;
    private MySwipeView viewOpacity;

    private MyRefreshView myRefreshView;
    private LoadDataErrorView loadDataErrorView;

    /**
     * Protected factory, so a subclass can supply its own adapter; createApi, getMokadoData and
     * getProductList below are overridable in the same way.
     */
    protected MokadoProductAdapter createAdapter() {
        return new MokadoProductAdapter(this);
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/mokado";
    }

    protected MokadoApi createApi() {
        return new MokadoApi(this, apiListener);
    }

    /**
     * The paging and error paths treat a null result here as nothing loaded yet.
     */
    protected Mokado getMokadoData() {
        return AppData.getInstance(this).getMokado();
    }

    protected List<Product> getProductList(Mokado mokado) {
        return mokado.mokadoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which all read views from this layout.
        addContentView(getLayout());

        index = "1";


		gnbView.setLogoClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                recyclerView.scrollToPosition(0);
            }
        });

        nextPageProgressBar = findViewById(R.id.nextPageProgressBar);
        nextPageLoadingText = nextPageProgressBar.getText();
        recyclerView = findViewById(R.id.recyclerView);

        mokadoMenuView = findViewById(R.id.mokadoMenuView);
        mokadoMenuView.setFocusWhenFullClick(false);
        mokadoMenuView.setListener(new MetaNavigationListener() {

            @Override
            public void onSelected(Top100Category pt) {
                // An empty catId opens no other screen: it expands the toolbar and jumps back to
                // the top of the grid.
                if ("".equalsIgnoreCase(pt.catId)) {
                    expandToolbar(true);
                    recyclerView.scrollToPosition(0);
                } else {
                    onMenuClick(pt);
                }
            }

            @Override
            public void onExpand(boolean bExpand) {
                // viewOpacity is an overlay shown only while the menu is expanded, so its gestures
                // can drive the menu.
                viewOpacity.setVisibility(bExpand ? View.VISIBLE : View.GONE);
            }
        });

        viewOpacity = findViewById(R.id.viewOpacity);
        viewOpacity.setVisibility(View.GONE);
        viewOpacity.setListener(new MySwipeListener() {

            @Override
            public void onMouseUp(float deltaX, float deltaY, long taken) {

                if (mokadoMenuView == null) {
                    return;
                }

                // A release within 150 ms with deltaY at most zero collapses the menu with back().
                // For example, taken 100 with deltaY -20 collapses it, while taken 200 or deltaY 5
                // calls up() instead.
                if (taken < 150 && deltaY <= 0) {
                    mokadoMenuView.back();
                } else {
                    mokadoMenuView.up();
                }

            }

            @Override
            public void onMouseMove(float deltaX, float deltaY) {
                if (mokadoMenuView == null) {
                    return;
                }

                mokadoMenuView.swipe(deltaX, deltaY);
            }
        });

        gridLayoutManager = new WrapperGridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // the first two rows take the full width
                return position <= 1 ? 2 : 1;
            }
        });

        adapter = createAdapter();
        adapter.setCategoryListener(new CategoryListener() {

            @Override
            public void onSelected(String idx) {

                // The toolbar collapses, then after 200 ms position 1 is scrolled to the top.
                // Passing meta=true makes loadData request page 1 without showing the full-screen
                // progress animation.
                expandToolbar(false);
                recyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        gridLayoutManager.scrollToPositionWithOffset(1, 0);
                    }
                }, 200);

                // Updated here so that later paging, refresh, reload and the menu's
                // adapter.setMenu call all use the newly picked category.
                index = idx;
                loadData(false, idx, true);
            }
        });

        adapter.setLoadDataErrorListener(new LoadDataErrorListener() {

            @Override
            public void LoadDataError_onReload() {

                expandToolbar(false);
                recyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        gridLayoutManager.scrollToPositionWithOffset(1, 0);
                    }
                }, 200);
                // A reload from the header's error view restarts the current category from page 1
                // with reset set.
                loadData(true, index, true);
            }
        });

        adapter.setListener(new MyRecyclerViewAdapterListener() {

            @Override
            public void onLast(int pos) {

                Mokado mokado = getMokadoData();

                // The next page is requested only while the adapter holds fewer items than
                // mokadoListCnt, or when no Mokado is cached yet; e.g. 120 items against a count
                // of 150 loads page 3.
                if (mokado == null || adapter.getItemCount() < mokado.mokadoListCnt)
                    loadData(false, index, false);
            }

            @Override
            public void onClick(Object obj, int position, RecyclerView.ViewHolder holder) {

                if (obj instanceof Product == false)
                    return;

                Product data = (Product) obj;
                Uri uri = Uri.parse(data.link);
                // The product number comes from the prdNo query parameter. If that is absent, it
                // is taken as the last '-'-separated segment of the link path, e.g. a path ending
                // "-12345" gives "12345".
                String prdNo = uri.getQueryParameter("prdNo");

                if (prdNo == null || prdNo.length() == 0) {
                    String[] items = uri.getPath().split("-");

                    // split drops trailing empty strings, so the array is empty only when the path
                    // consists of dashes alone; in that case the link opens in a web view instead.
                    if (items.length > 0) {
                        prdNo = items[items.length - 1];
                    } else {
                        WebViewActivity.open(MokadoActivity.this, data.link, data.productName);
                        return;
                    }
                }

                ProductHolder holder2 = (ProductHolder) holder;
                data.productNumber = prdNo;
                // Transition names exist from API 21. The name "pdp" plus the product number tags
                // the grid image for the shared-element transition into ProductDetailPageActivity.
                if (Build.VERSION.SDK_INT >= 21) {
                    holder2.imageView.setTransitionName("pdp" + data.productNumber);
                }
                ProductDetailPageActivity.open(MokadoActivity.this, data, holder2.imageView.getImageUrl(), holder2.imageView);
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        loadDataErrorView = findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setVisibility(View.GONE);

        myRefreshView = findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Pull-to-refresh reloads the current category. Because myRefreshView is
                // refreshing at this point, loadData requests page 1 and shows no extra progress
                // indicator.
                loadData(true, index, false);
            }
        });

        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        // Posted, so the first load starts only after onCreate has returned; it always asks for
        // category "1". MokadoDealsApi is also run here, with no listener.
        recyclerView.post(new Runnable() {

            @Override
            public void run() {

                loadData(false, "1", false);

                MokadoDealsApi api = new MokadoDealsApi(MokadoActivity.this, null);
                api.execute();
            }
        });
    }

    protected void onMenuClick(Top100Category pt) {

        // Menu routing: catId "0" opens the deals screen, an entry with a url goes through
        // deep-link routing, and any other entry opens the category screen for its catId.
        if ("0".equalsIgnoreCase(pt.catId)) {// deals
            MokadoDealsActivity.open(this);
            return;
        }

        if (pt.url != null && pt.url.length() > 0) {
            DeepLinkingActivity.routeUrl(this, pt.url, false);
        } else {
            MokadoCategoryActivity.open(this, pt.catId);
        }
    }

    /**
     * Fetches the category menu, then shows list in the grid. The list goes through drawMenuData
     * when menu data arrives or is cached, and through setData directly when the request fails
     * with no cached menu.
     */
    protected void loadMokadMenu(final boolean reset, final String index, final List<Product> list) {

        MokadoMenuApi api = new MokadoMenuApi(this, new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

                List<MokadoMenu> top100Category = (List<MokadoMenu>) response.docs;
                drawMenuData(top100Category, reset, list);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String msg) {

                AppData ad = AppData.getInstance(MokadoActivity.this);

                // With no cached menu to fall back on, the full error view is shown, but the
                // product list is still drawn. Otherwise the failure is handled exactly like a
                // cache hit.
                if (ad.getMokadoMenu() == null) {
                    loadDataErrorView.setMessage(msg);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                    loadDataErrorView.setListener(new LoadDataErrorListener() {

                        @Override
                        public void LoadDataError_onReload() {

                            loadData(true, index, false);
                        }
                    });

                    setData(list);
                } else {
                    apiListenerOnCached(api);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

                AppData ad = AppData.getInstance(MokadoActivity.this);
                List<MokadoMenu> top100Category = ad.getMokadoMenu();
                drawMenuData(top100Category, reset, list);
            }
        });

        api.execute(reset);
    }

    protected List<Top100Category> getMenus(List<MokadoMenu> menu) {
        return MokadoMenu.top100CategoryList(menu);
    }

    protected void drawMenuData(List<MokadoMenu> data, boolean reset, List<Product> list) {

        final List<Top100Category> top100Categories = getMenus(data);

        // A null menu list ends here, so neither the menu nor list is applied.
        if (top100Categories == null) {
            return;
        }

        // When setData returns true, the first entry is highlighted inside a posted Runnable, so
        // the highlight runs after the current pass has handled the new items.
        if (mokadoMenuView.setData(top100Categories, false)) {
            mokadoMenuView.post(new Runnable() {

                @Override
                public void run() {

                    mokadoMenuView.setMetaHighlightUrl(top100Categories.get(0), true);
                    mokadoMenuView.setFullMetaHighlightUrl(top100Categories.get(0));
                }
            });
        }
        // The field index is passed rather than a parameter, so the header marks the category
        // currently shown.
        adapter.setMenu(data, reset, index);

        setData(list);
    }

    private void setData(List<Product> list) {

        // Replaces rather than appends: the adapter is cleared and refilled with list, and a null
        // list leaves it empty.
        adapter.clear();

        if (list != null) {
            adapter.add(list);
        }

        // RecyclerView throws IllegalStateException when notified while it is computing a layout
        // or scrolling; that exception is ignored here.
        try {
            adapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {
        }
    }

    protected void loadData(final boolean reset, final String index, final boolean meta) {

        // The page number follows from the items already loaded: 0 items gives page 1, 60 gives 2,
        // and 130 gives 3. reset forces page 1.
        int page = (int) Math.floor(adapter.getItemCount() / (Limit * 1.0)) + 1;
        if (reset) {
            page = 1;
        }

        // a category change or a running refresh always asks for the first page
        int requestPage = 1;
        // Only on this path is the computed page sent. It shows the full-screen animation for page
        // 1, or the footer text for later pages.
        if (!meta && !myRefreshView.isRefreshing()) {
            if (page == 1) {
                hcpView.showAnimation();
            } else {
                nextPageProgressBar.setText(nextPageLoadingText);
                nextPageProgressBar.setVisibility(View.VISIBLE);
            }
            requestPage = page;
        }

        // Any earlier error view and adapter error message are cleared before each request.
        loadDataErrorView.setVisibility(View.GONE);
        adapter.setErrorMessage(null);

        MokadoApi api = createApi();
        api.addParam("idx", index);
        // apiListener reads this page parameter back to tell a first page from a later one.
        api.addParam("page", Integer.toString(requestPage));
        api.execute(reset);
    }

    /**
     * Hides every progress indicator, hands the header data to the adapter, then loads the menu.
     * The list passed as menu reaches the grid only once the menu request answers.
     */
    private void drawData(Mokado data, List<Product> menu, boolean reset) {

        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);
        nextPageProgressBar.setVisibility(View.GONE);

        adapter.setData(data, reset);
        loadMokadMenu(reset, index, menu);
    }

    protected ApiListener apiListener = new ApiListener() {

        @Override
        public void apiListenerOnError(BaseApi api, String msg) {

            hcpView.hideAnimation();
            myRefreshView.setRefreshing(false);

            Mokado data = getMokadoData();
            // With no cached Mokado, only the full error view can be shown, and its reload
            // restarts the current category.
            if (data == null) {
                nextPageProgressBar.setVisibility(View.GONE);
                loadDataErrorView.setMessage(msg);
                loadDataErrorView.setVisibility(View.VISIBLE);
                loadDataErrorView.setListener(new LoadDataErrorListener() {

                    @Override
                    public void LoadDataError_onReload() {

                        loadData(true, index, false);
                    }
                });
            } else {
                // A failed first page falls back to the cached products for the current category
                // when they exist, with an update-failed notice. Otherwise the grid is emptied and
                // the error is shown inside the adapter.
                if (ConvertUtil.toInt(api.getParam("page")) == 1) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    if (data.products != null && data.products.containsKey(index)) {
                        // cache
                        showToolbar();
                        showMessageErrorView(R.string.update_failed);
                        apiListenerOnCached(api);
                    } else {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        adapter.setErrorMessage(msg);
                    }
                } else {
                    // error 메시지 진행바 처리
                    nextPageProgressBar.setText(R.string.next_product_failed);
                    // A failed later page keeps the items already loaded; the footer shows a
                    // failure text and hides it after 3 seconds.
                    nextPageProgressBar.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            nextPageProgressBar.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }
        }

        @Override
        public void apiListenerOnCached(BaseApi api) {

            // Looks up the products for the requested idx in the cached Mokado's products map;
            // menu stays null when there is no cache or no products map.
            Mokado data = getMokadoData();
            List<Product> menu = null;
            if (data != null && data.products != null) {
                menu = data.products.get(ConvertUtil.toString(api.getParam("idx")));
            }

            drawData(data, menu, api.isReload());
        }

        @Override
        public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

            Mokado data = (Mokado) response.docs;
            int page = ConvertUtil.toInt(api.getParam("page"));

            // Page 1 goes through drawData, which also reloads the menu; later pages are appended
            // in place.
            if (page == 1) {
                drawData(data, getProductList(data), api.isReload());
            } else {
                nextPageProgressBar.setVisibility(View.GONE);
                // (page - 1) * Limit is the number of items the earlier pages hold, e.g. 120 for
                // page 3, and it is passed to removeAll before the new page is added.
                adapter.removeAll((page - 1) * Limit);
                adapter.add(getProductList(data));
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public boolean back() {
        // hover 되어 있는 menu를 제일 먼저 접어야 함
        return mokadoMenuView.back() || super.back();
    }

    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {

        return new GnbSearchMokadoView(this, findViewById(R.id.viewBody));
    }

    /**
     * Overridden with an empty body, so the inherited implementation does not run for this screen.
     */
    @Override
    protected void setToolbarNavigation() {
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_mokado;
    }

    protected int getLayout() {
        return R.layout.activity_mokado;
    }

	@Override
	protected int getAppBarLayout() {
		
		return R.layout.app_bar_mokado;
	}

	@Override
	protected String getAppIndexingTitle() {

        return "Mokado - quasalix";
    }

    @Override
    protected String getName() {

        return "Mokado";
    }
}
