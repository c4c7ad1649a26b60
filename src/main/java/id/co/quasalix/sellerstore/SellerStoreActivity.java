/*
 * Shows one seller's store: a collapsing header with the store's name, grade, badges, stats, logo
 * and banner carousel over a paged product list that the base class drives, plus a tab that swaps
 * the list for an address panel. Static open helpers put extras on an Intent, and processIntent
 * picks one entry path from them in a fixed priority: sellerStoreData, keyword, memNo, then
 * addingFavorite. Store info from StoreInfoApi or the AppData cache flows through drawStoreInfo
 * into setData, which stores memNo and sellerHomePageNo and then calls loadData. createApi reads
 * those fields with keyword and category to build the product request, whose results come back
 * through setResponseData or setCacheData. memNo, category and keyword are shared by all of these
 * steps, and setInfo and addFavorite read the AppData cache keyed by memNo.
 */
package id.co.quasalix.sellerstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synnapps.carouselview.CarouselView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.productlist.ProductListRecyclerListener;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.productlist.base.ProductListBaseActivity;
import id.co.quasalix.productlist.base.ProductListFooterView;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.productuser.sellerfav.FavSellerAddApi;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.sellerstore.info.StoreInfo;
import id.co.quasalix.sellerstore.info.StoreInfoApi;
import id.co.quasalix.sellerstore.info.StoreInfoItem;
import id.co.quasalix.sellerstore.product.StoreProduct;
import id.co.quasalix.sellerstore.product.StoreProductApi;
import id.co.quasalix.sellerstore.product.StoreProductCategoryItem;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;
import java.util.Map;

public class SellerStoreActivity extends ProductListBaseActivity {

    /**
     * Store member number; set from the memNo extra or overwritten from the store info in setData,
     * and sent as storeId for store info and memNo for products.
     */
    private String memNo;
    /**
     * Category from the lctgrNo extra; drawStoreInfo and the sellerStoreData and keyword paths
     * copy it back into category, so a store-info refresh resets the category filter to it.
     */
    private String initcategory;
    /**
     * Sort code from the sortCd extra; getInitialSortCode falls back to "NP" when it is null or
     * empty.
     */
    private String intitalSortCode;
    /**
     * Search keyword sent as topKwd when non-empty; drawStoreInfo clears it to null.
     */
    private String keyword;
    /**
     * Current category filter sent as lctgrNo; a non-empty value also makes isOptionsEnabled
     * return true.
     */
    private String category;
    /**
     * Only assigned in setData, so it stays null in product requests until store info has been
     * drawn.
     */
    private String sellerHomePageNo;

    private String title;
    /**
     * Written by the app bar offset listener (true once the header is scrolled past the toolbar)
     * and read by the search listener.
     */
    private boolean hideCollapse;

    private TextView tvSellerName;
    private ImageView ivSellerGrade;
    private TextView tvSellerGrade;
    private ImageView ivBestSeller;
    private LinearLayout tvFavourite;
    private View ivOfficialStore;

    private TextView tvLastTransaction;
    private TextView tvSuccessPct;
    private TextView tvProcessTime;
    private TextView tvDeliveryTime;

    private ProductListFooterView productListFooterView;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Category choices from the latest product response or cache; while it is null,
     * onChooseCategory does nothing.
     */
    private List<StoreProductCategoryItem> storeProductCategoryItemList;

    private StoreTabView tabView;
    private View flInfo;
    private View flProducts;

    private CarouselView carouselView;

    /**
     * Opens the store with only a keyword extra; processIntent then loads products for that
     * keyword without fetching store info first. The two flags bring an already running instance
     * to the front of the task instead of stacking a new one.
     */
    public static void open(Context context, String keyword) {
        Intent intent = new Intent(context, SellerStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * Does not start this activity; it opens a web view at the secure domain plus "/store/" plus
     * the member number, titled with the store name.
     */
    public static void open(Context context, SellerStoreData storeData, View view) {
        WebViewActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/store/" + storeData.storeInfo.memNo, storeData.storeInfo.storeName);
    }

    /**
     * Opens with only the addingFavorite flag, so processIntent runs addFavorite, which returns
     * early unless AppData already holds store data for the current memNo.
     */
    public static void open(Context context, boolean addingFavorite) {
        Intent intent = new Intent(context, SellerStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("addingFavorite", addingFavorite);
        context.startActivity(intent);
    }

    /**
     * Builds the intent from a store URL: the member number comes from the path and the optional
     * lctgrNo and sortCd query values become extras.
     */
    public static void openFromDeeplink(Context context, String url) {
        Uri uri = Uri.parse(url);

        if (uri == null) {
            return;
        }

        final String path = uri.getPath();

        if (path == null) {
            return;
        }

        Intent intent = new Intent(context, SellerStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (path.startsWith("/store/")) {
            // "/store/" is seven characters long, so "/store/12345" yields "12345"; any other path
            // is passed whole as memNo.
            intent.putExtra("memNo", path.substring(7));
        } else {
            intent.putExtra("memNo", path);
        }

        // hmpgNo is always an empty string here because a deep link carries no home page number.
        intent.putExtra("hmpgNo", "");

        String lctgrNo = uri.getQueryParameter("lctgrNo");

        // Empty or absent query values are left out, so processIntent keeps its defaults (initial
        // category null, sort code "NP").
        if(lctgrNo != null && lctgrNo.length()>0){
            intent.putExtra("lctgrNo", lctgrNo);
        }

        String sortCd = uri.getQueryParameter("sortCd");

        if(sortCd != null && sortCd.length()>0){
            intent.putExtra("sortCd", sortCd);
        }

        context.startActivity(intent);
    }

    /**
     * Main entry with a member number and optional logo URL; when a view is given on API 21+ it
     * runs a shared-element transition. That branch casts context to Activity, so callers passing
     * a view must pass an Activity.
     */
    public static void open(Context context, String memNo, String hmpgNo, View view, String logoImgUrl) {
        Intent intent = new Intent(context, SellerStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("memNo", memNo);
        intent.putExtra("hmpgNo", hmpgNo);
        if (logoImgUrl != null && logoImgUrl.length() > 0) {
            intent.putExtra("logo", logoImgUrl);
        }
        if (view != null) {
            // The same "sellerstore_" + memNo name is set on ivCollapsingLogo in processIntent,
            // which is how the source view and the header logo are paired in the transition.
            String transitionName = "sellerstore_" + memNo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setTransitionName(transitionName);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, transitionName);
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {

        // Search popup placed in flResultView; of the callbacks only onMenuItemActionExpand does
        // anything.
        GnbSearchPopUpView view = new GnbSearchSellerStoreView(this, (ViewGroup) findViewById(R.id.flResultView));
        view.setListener(new GnbSearchListener() {
            @Override
            public void gnb_onFocusChange(boolean hasFocus) {

            }

            @Override
            public void gnb_onSuggestion(String text) {

            }

            @Override
            public void gnb_doSearch(AutoCompleteResultItem item) {

            }

            @Override
            public void onMenuItemActionExpand(boolean show) {
                // While the header is still expanded, app bar scrolling is turned off during
                // search and turned back on when search closes; once collapsed, the scroll setting
                // is left alone.
                if (!hideCollapse) {
                    ((MyAppBarLayout) appBarLayout).setCanScroll(!show);
                }

                if (show) {
                    // Prefills the popup with the current store keyword each time search opens.
                    view.setKeyword(keyword);
                }
            }

            @Override
            public void gnb_onBurgerClick() {

            }
        });

        return view;
    }

    @Override
    protected void setNavigationBack() {
        // The navigation icon acts like the system back button.
        onBackPressed();
    }

    @Override
    protected String getAppIndexingTitle() {
        // App indexing uses the store name, which stays null until setData runs.
        return title;
    }

    @Override
    protected void openSearch() {
        super.openSearch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The enter transition is held until the pre-draw listener set in initLayout starts it, so
        // the shared logo does not animate before the header is laid out. Null reenter transitions
        // mean returning to this screen is not animated.
        if (Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();

            getWindow().setTransitionBackgroundFadeDuration(500);
            getWindow().setReenterTransition(null);
            getWindow().setSharedElementReenterTransition(null);
            getWindow().setAllowReturnTransitionOverlap(false);
        }
    }

    @Override
    protected boolean isOptionsVisible() {
        return false;
    }

    @Override
    protected boolean isLocationVisible() {
        return false;
    }

    @Override
    protected boolean isFilterVisible() {
        return false;
    }

    @Override
    protected void initLayout() {
        flInfo = findViewById(R.id.flInfo);
        flInfo.setVisibility(View.GONE);

        carouselView = (CarouselView) findViewById(R.id.carouselView);

        flProducts = findViewById(R.id.flProducts);

        tabView = (StoreTabView) findViewById(R.id.tabView);
        tabView.setSelection(0);
        tabView.setListener(v -> {

            switch (v.getId()) {
                case R.id.tvProduct:
                    flInfo.setVisibility(View.GONE);
                    // Going back to products shows the footer only when there are results or a
                    // category is chosen, the same rule setResponseData and setCacheData use.
                    productListFooterView.setVisibility((totalRecord > 0 || isOptionsEnabled()) ? View.VISIBLE : View.GONE);
                    flProducts.setVisibility(View.VISIBLE);
                    tabView.setSelection(0);

                    break;

                case R.id.tvInfo:
                    // The info panel is filled from the AppData cache each time the tab is chosen,
                    // so it shows whatever store data was last cached for memNo.
                    setInfo();

                    productListFooterView.setVisibility(View.GONE);
                    flProducts.setVisibility(View.GONE);
                    flInfo.setVisibility(View.VISIBLE);
                    tabView.setSelection(1);

                    break;
            }
        });

        tvSellerName = (TextView) findViewById(R.id.tvSellerName);
        ivSellerGrade = (ImageView) findViewById(R.id.ivSellerGrade);
        tvSellerGrade = (TextView) findViewById(R.id.tvSellerGrade);

        tvFavourite = (LinearLayout) findViewById(R.id.tvFavourite);
        tvFavourite.setOnClickListener(v -> addFavorite());

        tvLastTransaction = (TextView) findViewById(R.id.tvLastTransaction);
        tvSuccessPct = (TextView) findViewById(R.id.tvSuccessPct);
        tvProcessTime = (TextView) findViewById(R.id.tvProcessTime);
        tvDeliveryTime = (TextView) findViewById(R.id.tvDeliveryTime);

        productListFooterView = (ProductListFooterView) findViewById(R.id.productListFooterView);
        productListFooterView.setListener(this);

        AppBarLayout appBarLayout = (AppBarLayout) flAppBar.findViewById(R.id.appBarLayout);
        // Runs on every app bar offset change to decide whether the header counts as collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {

            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
            if (collapsingToolbarLayout == null) return;

            // The collapse threshold is the app bar height minus toolbar and status bar. With an
            // app bar of 600 px, toolbar of 150 px and status bar of 60 px it is 390, so an offset
            // of -390 or beyond sets hideCollapse.
            int minHeight = appBarLayout1.getHeight() - (toolbar.getHeight() + ViewUtil.getStatusBarHeight(SellerStoreActivity.this));

            hideCollapse = Math.abs(verticalOffset) >= minHeight;
            // Pull-to-refresh only works when the header is fully expanded (offset exactly 0), so
            // it does not compete with collapsing the header.
            myRefreshView.setEnabled(verticalOffset == 0);

            // When collapsed, the store name moves into the toolbar on an accent scrim; when
            // expanded, the title is blanked and the scrim becomes transparent so the banner shows
            // through.
            if (hideCollapse) {
                setSellerStoreTitle(title != null ? title : "");
                collapsingToolbarLayout.setStatusBarScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                collapsingToolbarLayout.setContentScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));

            } else {
                setSellerStoreTitle("");
                collapsingToolbarLayout.setContentScrimColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
                collapsingToolbarLayout.setStatusBarScrimColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
            }
        });

        setSellerStoreTitle("");

        // Starts the postponed enter transition once the header is about to draw. The listener
        // stays registered, so this runs on every pre-draw pass; returning true lets each draw
        // proceed.
        tvFavourite.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (Build.VERSION.SDK_INT >= 21) {
                startPostponedEnterTransition();
            }
            return true;
        });

        ivBestSeller = (ImageView) findViewById(R.id.ivBestSeller);
        // Both badges stay hidden until setData decides from the store info.
        ivBestSeller.setVisibility(View.GONE);
        ivOfficialStore = findViewById(R.id.ivOfficialStore);
        ivOfficialStore.setVisibility(View.GONE);

        recycleView.setListener(new ProductListRecyclerListener() {
            @Override
            public void onFlingTop() {
                // Flinging back to the top of the list brings the toolbar back.
                showToolbar();
            }

            @Override
            public void onEndScroll(int totalDx, int totalDy) {

            }

            @Override
            public void onStartScroll() {
            }
        });

        // Posted so the footer is set to the saved display type after the view has been attached
        // and laid out.
        productListFooterView.post(() -> productListFooterView.setDisplayType(getViewType()));

    }

    @Override
    public void reload() {

        StoreInfoApi storeInfoApi = new StoreInfoApi(this, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

                StoreInfo storeInfo = (StoreInfo) response.docs;

                if (storeInfo == null) return;

                drawStoreInfo(storeInfo.storeInfo);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                // Failing to load store info shows an alert and closes the screen when it is
                // dismissed, because the page has nothing to show without it.
                SimpleAlertDialog.show(SellerStoreActivity.this, "Seller Store", "Gagal mengambil informasi seller store.", (dialog, which) -> finish());
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // On a cache hit the listener reads the store from AppData by memNo instead of the
                // response.
                SellerStoreData storeData = AppData.getInstance(SellerStoreActivity.this).getSellerStoreData(memNo);

                if (storeData == null) return;

                drawStoreInfo(storeData.storeInfo);

            }
        });

        storeInfoApi.addParam("storeId", memNo);
        storeInfoApi.execute(true);

        super.reload();
    }

    /**
     * Pending title update posted by setSellerStoreTitle; null when nothing is queued.
     */
    private Runnable titleRunnable;

    /**
     * Debounces title changes by 100 ms: a pending update is cancelled before a new one is posted,
     * so a burst of scroll callbacks applies only the last title. tvSellerName must be bound first
     * because the runnable is posted on it.
     */
    private void setSellerStoreTitle(String title) {
        if (titleRunnable != null) {
            tvSellerName.removeCallbacks(titleRunnable);
            titleRunnable = null;
        }

        titleRunnable = () -> {
            setTitle(title);
            titleRunnable = null;
        };

        tvSellerName.postDelayed(titleRunnable, 100);
    }

    @Override
    protected ProductListAdapter createAdapter() {
        // The product list uses the store-specific adapter.
        return new StoreProductListAdapter(this);
    }

    @Override
    public void changeDisplayType() {

        // The header is changed with expandToolbar before switching layouts; the switch itself is
        // posted to the footer so it runs on a later pass of the main thread, after which the
        // footer icon is synced with the new view type.
        expandToolbar(false);

        productListFooterView.post(() -> {

            super.changeDisplayType();
            productListFooterView.setDisplayType(getViewType());
        });
    }

    @Override
    protected void processIntent(Intent intent) {

        if (intent.hasExtra("lctgrNo")) {
            initcategory = intent.getStringExtra("lctgrNo");
        }

        if (intent.hasExtra("sortCd")) {
            intitalSortCode = intent.getStringExtra("sortCd");
        }

        sortCode = getInitialSortCode();

        // A logo passed by the caller is drawn at once, before store info arrives, so the
        // shared-element target has an image.
        if (intent.hasExtra("logo")) {
            String url = intent.getStringExtra("logo");

            FloatingImageView ivCollapsingLogo = findViewById(R.id.ivCollapsingLogo);

            GlideImageView.loadImageUrl(this, url, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    ivCollapsingLogo.setImageBitmap(resource);
                }
            });
        }

        // Full store data passed as JSON is drawn directly without a network call; setData then
        // takes memNo from it. In this path the logo and transition name are only set on API 21
        // and above.
        if (intent.hasExtra("sellerStoreData")) {
            SellerStoreData storeData = new Gson().fromJson(intent.getStringExtra("sellerStoreData"), new TypeToken<SellerStoreData>() {
            }.getType());

            keyword = null;
            category = (initcategory != null ? initcategory : "");

            FloatingImageView ivCollapsingLogo = findViewById(R.id.ivCollapsingLogo);

            if (storeData != null && storeData.storeInfo != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    GlideImageView.loadImageUrl(this, storeData.storeInfo.logoImg, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            ivCollapsingLogo.setImageBitmap(resource);
                        }
                    });

                    ivCollapsingLogo.setTransitionName("sellerstore_" + storeData.storeInfo.memNo);
                }
            }

            if (storeData != null) {
                setData(storeData.storeInfo);
            }
        } else if (intent.hasExtra("keyword")) {
            // Keyword search path: products are loaded straight away with the keyword and initial
            // category, and no store info is fetched.
            keyword = intent.getStringExtra("keyword");
            category = (initcategory != null ? initcategory : "");

            loadData(true);

        } else if (intent.hasExtra("memNo")) {
            // Member number path: a progress indicator shows and options stay hidden until store
            // info arrives, and the logo gets the transition name that matches open().
            showProgress();
            showOptions(false);

            memNo = intent.getStringExtra("memNo");
            View view = findViewById(R.id.ivCollapsingLogo);

            if (Build.VERSION.SDK_INT >= 21) {
                view.setTransitionName("sellerstore_" + memNo);
            }

            StoreInfoApi storeInfoApi = new StoreInfoApi(this, new ApiListener() {
                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    StoreInfo storeInfo = (StoreInfo) response.docs;

                    if (storeInfo == null) return;

                    drawStoreInfo(storeInfo.storeInfo);
                }

                @Override
                public void apiListenerOnError(BaseApi api, String errorMsg) {
                    SimpleAlertDialog.show(SellerStoreActivity.this, "Seller Store", "Gagal mengambil informasi seller store.", (dialog, which) -> finish());
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                    SellerStoreData storeData = AppData.getInstance(SellerStoreActivity.this).getSellerStoreData(memNo);

                    if (storeData == null) return;

                    drawStoreInfo(storeData.storeInfo);

                }
            });

            storeInfoApi.addParam("storeId", memNo);
            storeInfoApi.execute();
        } else if (intent.getBooleanExtra("addingFavorite", false)) {
            // Posted so addFavorite runs after the current layout pass, when the views are ready.
            tvFavourite.post(this::addFavorite);
        }
    }

    /**
     * Drawing store info clears any keyword and resets the category to the initial one, so the
     * product list reloaded by setData shows the full store.
     */
    private void drawStoreInfo(StoreInfoItem storeInfo) {
        hideProgress();

        keyword = null;
        category = (initcategory == null ? "" : initcategory);

        setData(storeInfo);
    }

    @Override
    protected void setCacheData(BaseApi api) {

        SellerStoreData storeData = AppData.getInstance(this).getSellerStoreData(api.getParam("memNo"));

        if (storeData != null
                && storeData.storeProduct != null
                && storeData.storeProduct.productData != null
                && storeData.storeProduct.productData.products != null) {

            addData(storeData.storeProduct.productData.products);
            storeProductCategoryItemList = storeData.storeProduct.categories;
            setTotalRecords(storeData.storeProduct.productData.totalCount);
            productListFooterView.setVisibility((storeData.storeProduct.productData.totalCount > 0 || isOptionsEnabled()) ? View.VISIBLE : View.GONE);

        } else {
            productListFooterView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean setResponseData(BaseApi api, ApiResponse response) {
        StoreProduct storeProduct = (StoreProduct) response.docs;

        storeProductCategoryItemList = storeProduct.categories;
        addData(storeProduct.productData.products);
        setTotalRecords(storeProduct.productData.totalCount);
        productListFooterView.setVisibility((storeProduct.productData.totalCount > 0 || isOptionsEnabled()) ? View.VISIBLE : View.GONE);

        return true;
    }

    @Override
    protected void onChooseCategory() {
        if (storeProductCategoryItemList == null) return;

        FullScreenListDialog<StoreProductCategoryItem> dialog = new FullScreenListDialog<>(this, R.style.Theme_FullDialog);

        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int lastVisibleItemPosition) {

            }

            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
                dialog.dismiss();

                StoreProductCategoryItem categoryItem = (StoreProductCategoryItem)data;

                // The dialog is dismissed before this check, so tapping the row that is already
                // selected just closes it without reloading.
                if (position == dialog.getSelectedIndex()) return;

                expandToolbar(false);

                // A new category replaces the filter and reloads the list from the start; keyword
                // is left as it is.
                category = categoryItem.code;
                loadData(true);

            }
        });

        dialog.setList(storeProductCategoryItemList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilihan Kategori");
        int selectedIndex = 0;

        // Finds the row whose code matches the current category, ignoring case; with codes A, B, C
        // and category "b" the index is 1. With no match the first row stays selected.
        if (category != null) {

            for (int i = 0; i < storeProductCategoryItemList.size(); i++) {
                if (storeProductCategoryItemList.get(i).code.equalsIgnoreCase(this.category)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    @Override
    protected void onFilterChanged(String selectedOptionCode, String brandcode, String minPrice, String maxPrice, String rating, String location, String filterShippingFree, String filterShippingFreeCon, Map<String, String> deliveryMethodFilters) {

    }

    @Override
    protected boolean isOptionsEnabled() {
        return (category != null && category.length() > 0 ? true : false);
    }

    @Override
    protected BaseApi createApi(ApiListener listener) {

        StoreProductApi storeProductApi = new StoreProductApi(this, listener);
        storeProductApi.addParam("memNo", memNo);
        storeProductApi.addParam("sellerHomePageNo", sellerHomePageNo);

        if (keyword != null && keyword.length() > 0) {
            storeProductApi.addParam("topKwd", keyword);
        }

        if (category != null && category.length() > 0) {
            storeProductApi.addParam("lctgrNo", category);
        }

        return storeProductApi;
    }

    @Override
    protected String getInitialSortCode() {
        // Falls back to "NP" when no sort code came from the intent.
        return intitalSortCode == null || intitalSortCode.length() == 0 ? "NP" : intitalSortCode;
    }

    /**
     * Fills the header from the store info and finally reloads the product list, so each
     * store-info response, cached or fresh, triggers a product load.
     */
    private void setData(StoreInfoItem storeInfo) {
        hideProgress();

        if (storeInfo == null) return;

        memNo = storeInfo.memNo;
        sellerHomePageNo = storeInfo.sellerHomePageNo;
        title = storeInfo.storeName;
        setTitle(title);
        tvSellerName.setText(title);
        ((GnbSearchSellerStoreView) gnbSearchPopUpView).setSellerName(title);
        tvSellerGrade.setText(ConvertUtil.toString(storeInfo.gradeName));
        // Maps grade codes to badges: 1 platinum, 2 gold, 3 silver, 4 bronze, anything else basic.
        ivSellerGrade.setImageResource(storeInfo.gradeCd == 1 ? R.drawable.platinum : storeInfo.gradeCd == 2 ? R.drawable.gold : storeInfo.gradeCd == 3 ? R.drawable.silver : storeInfo.gradeCd == 4 ? R.drawable.bronze : R.drawable.basic);
        tvFavourite.setSelected(storeInfo.isFavorite);
        // Best-seller badge: shown for best sellers, removed for official stores (their own badge
        // shows instead), otherwise invisible but still taking up its space.
        if (storeInfo.isBestSeller) {
            ivBestSeller.setVisibility(View.VISIBLE);
        } else if (storeInfo.isOfficialStore) {
            ivBestSeller.setVisibility(View.GONE);
        } else {
            ivBestSeller.setVisibility(View.INVISIBLE);
        }
        ivOfficialStore.setVisibility(storeInfo.isOfficialStore ? View.VISIBLE : View.GONE);

        tvLastTransaction.setText(ConvertUtil.toString(storeInfo.lastOnline));
        tvSuccessPct.setText(ConvertUtil.toString(storeInfo.successTrans));
        tvProcessTime.setText(ConvertUtil.toString(storeInfo.processTime));
        tvDeliveryTime.setText(ConvertUtil.toString(storeInfo.deliveryTime));

        if (storeInfo.bannerImg != null) {

            final ImageView imageView = (ImageView) findViewById(R.id.headerIcon);

            GlideImageView.loadImageUrl(this, storeInfo.bannerImg, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        }

        if (storeInfo.logoImg != null) {

            FloatingImageView ivCollapsingLogo = findViewById(R.id.ivCollapsingLogo);

            GlideImageView.loadImageUrl(this, storeInfo.logoImg, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    ivCollapsingLogo.setImageBitmap(resource);
                }
            });
        }

        // A null banner list counts as zero banners.
        int bannerCount = storeInfo.bannerList == null ? 0 : storeInfo.bannerList.size();

        // Below API 21 the app bar height is set by hand: it wraps its content with no banners and
        // uses the fixed collapsing height otherwise.
        if (21 > Build.VERSION.SDK_INT) {
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).height = (bannerCount == 0 ? CoordinatorLayout.LayoutParams.WRAP_CONTENT : getResources().getDimensionPixelSize(R.dimen.app_bar_collapsing_store_height));
        }

        if (bannerCount > 0) {

            // The page indicator only appears when there is more than one banner.
            carouselView.setIndicatorVisibility(bannerCount > 1 ? View.VISIBLE : View.GONE);
            // Banner images load on demand by position from the store info captured here; banners
            // without a large image leave the view unchanged.
            carouselView.setImageListener((int position, ImageView imageView) -> {
                final BannerItem bannerItem = storeInfo.bannerList.get(position);

                if (bannerItem.imageLarge != null) {
                    Glide.with(this)
                            .load(bannerItem.imageLarge)
                            .into(imageView);
                }
            });

            // A banner tap is routed through the deep-link handler only when it has a non-empty
            // link.
            carouselView.setImageClickListener((int position) -> {
                final BannerItem bannerItem = storeInfo.bannerList.get(position);

                if (bannerItem.linkForLarge != null && bannerItem.linkForLarge.length() > 0) {
                    DeepLinkingActivity.routeUrl(this, bannerItem.linkForLarge, false);
                }
            });

            carouselView.setPageCount(bannerCount);
        }

        // The carousel is hidden entirely when the store has no banners.
        carouselView.setVisibility(bannerCount > 0 ? View.VISIBLE : View.GONE);

        loadData(true);
    }

    /**
     * Fills the info panel from the AppData cache for memNo, not from the last drawn store info;
     * it does nothing if the cache has no entry. Missing warehouse or return addresses show "-".
     */
    private void setInfo() {
        SellerStoreData sellerStoreData = AppData.getInstance(this).getSellerStoreData(memNo);
        if(sellerStoreData == null || sellerStoreData.storeInfo == null) return;

        TextView tvSellerName = (TextView)findViewById(R.id.tvSellerName);
        tvSellerName.setText(sellerStoreData.storeInfo.storeName);

        TextView tvSellerAddress = (TextView)findViewById(R.id.tvSellerAddress);
        tvSellerAddress.setText((sellerStoreData.storeInfo.wHouseAddr != null ? sellerStoreData.storeInfo.wHouseAddr : "-"));

        TextView tvSellerRetour = (TextView)findViewById(R.id.tvSellerRetour);
        tvSellerRetour.setText((sellerStoreData.storeInfo.returnAddr != null ? sellerStoreData.storeInfo.returnAddr : "-"));
    }

    /**
     * Order of checks: cached store data must exist, the user must be logged in (otherwise the
     * login screen opens with the seller-store favourite referrer), and a store already marked
     * favourite is left alone.
     */
    private void addFavorite() {
        SellerStoreData sellerStoreData = AppData.getInstance(this).getSellerStoreData(memNo);
        if (sellerStoreData == null || sellerStoreData.storeInfo == null) return;

        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();

        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(this, LoginReferrer.SELLER_STORE_ADD_FAV);
            return;
        }

        if (sellerStoreData.storeInfo.isFavorite) return;

        // The button is selected before the request so the tap gets instant feedback; the error
        // callback clears it again.
        tvFavourite.setSelected(true);
        doAddFavoriteSeller(sellerStoreData);
    }

    private void doAddFavoriteSeller(final SellerStoreData sellerStoreData) {
        FavSellerAddApi api = new FavSellerAddApi(this, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // Shows a confirmation message on success.
                hideProgress();
                messageErrorView.show("Toko telah didaftarkan sebagai toko penjual langganan anda");

                // On success the cached flag is updated so later taps return early. The MyQuasalix
                // data is refetched and the favourite-seller time cache is cleared, so the
                // favourites list loads fresh data.
                sellerStoreData.storeInfo.isFavorite = true;
                AppData.getInstance(SellerStoreActivity.this).setSellerStoreInfo(sellerStoreData.storeInfo.memNo, sellerStoreData.storeInfo);

                new MyQuasalixApi(SellerStoreActivity.this, null).execute();

                FavSellerApi.clearTimeCache(SellerStoreActivity.this);

                // Records in preferences that a store favourite has been added.
                Preference.getInstance(SellerStoreActivity.this).put("storeFavoriteAdded", true);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                hideProgress();
                SimpleAlertDialog.show(SellerStoreActivity.this, getString(R.string.popup_my_favorite_item), errorMsg);

                // Undoes the early selection from addFavorite, since the store was not added.
                tvFavourite.setSelected(false);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });
        // The store is identified by the member number from the cached store info, not by the
        // memNo field.
        api.addParam("seller_mem_no", sellerStoreData.storeInfo.memNo);
        api.execute();
    }

    @Override
    protected String getName() {
        return "Seller Store";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_seller_store;
    }

    @Override
    protected int getDrawerLayout() {
        return R.layout.activity_base_collapsing_transparent;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_store_collapsing;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title_transparent;
    }

    @Override
    protected String getActionBarColor() {
        // Fully transparent ARGB colour, so the toolbar is see-through over the header.
        return "#00000000";
    }

    @Override
    protected String getAppIndexingUrl() {
        // No app indexing URL is given for this screen.
        return null;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    @Override
    protected String getSortKey() {
        return "sortCd";
    }

    @Override
    protected String getPageKey() {
        return "pageNum";
    }

    @Override
    protected String getLimitKey() {
        return "pageSize";
    }

    @Override
    protected String getViewTypePreference() {
        return "ViewType_SellerStore";
    }
}
