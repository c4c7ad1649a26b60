/*
 * Shows paged product search results for a plain keyword or a raw query string, and keeps the
 * filter and category state in step with each reply. processIntent parses the intent into keyword
 * and the shared params map, and createApi builds each request from whichever of the two is set.
 * setResponseData handles a reply: it follows redirects, swaps in a suggestion adapter when a
 * search finds nothing, and calls saveCategories, which copies the request's params back into
 * params and records the category level. The category dialog, filter, seller location and clear
 * actions all edit params and reload, while scroll and touch listeners toggle the filter bar and
 * floating button.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.floatingbutton.MyFloatingActionMenuView;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.productlist.base.ProductListBaseActivity;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.SearchCategory;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.tracker.AddPushCollectApi;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductListKeywordActivity extends ProductListBaseActivity {

    /**
     * One slot per category level, indexed like categoryIndex; each slot holds that level's list
     * from the latest reply, with a synthetic "all" entry that saveCategories puts at index 0.
     */
    protected List<SearchCategory>[] categories;
    /**
     * Set only by saveCategories from the category keys in the request params; a request with
     * mCtgrNo but no sCtgrNo already counts as level 2.
     */
    protected int categoryIndex;        // level kategori: 0=semua, 1=lCtgrNo, 2=mCtgrNo/sCtgrNo (leaf)
    /**
     * Updated only when saveCategories runs with set true, i.e. for main list replies, so drilling
     * down in the dialog through getCategories leaves it on the level shown in the list.
     */
    protected int currentCategoryIndex; // posisi tampil skrg diindex apa?

    /**
     * Reset to 0 each time the dialog opens, then moved to the entry whose categoryNo matches
     * sCtgrNo, if any.
     */
    protected int selectedIndex;        // dalam kategory tampil skrg item ke berapa yg terpilih
    /**
     * Segments of the reply's categoryPath split on ">", so indexes 1 and 2 line up with category
     * levels 1 and 2.
     */
    protected String[] categoryPath;
    /**
     * Last first-completely-visible adapter position; 0 and 1 are treated as the top, so a value
     * above 1 is what makes options visible.
     */
    protected int position;
    /**
     * Request parameters shared by createApi, the filters and the category dialog; null means a
     * plain keyword search that sends only kwd, and most handlers that edit it return early while
     * it is null.
     */
    protected Map<String, String> params;
    /**
     * True while the adapter shows no-result keyword suggestions; it keeps the filter bar and
     * options hidden.
     */
    private boolean optionHide;
    private ProductListEmptyResultView productListEmptyResultView;
    /**
     * Pending task that shows the floating button again; it is kept so the next touch-up can
     * cancel it before posting a new one.
     */
    private Runnable idleRunnable;
    private String keyword;
    /**
     * Spelling-corrected keyword from the last reply; when non-empty it is preferred over keyword
     * to prefill the search box.
     */
    private String correctedKeyword;

    /**
     * Plain keyword search, read back from the "keyword" extra.
     */
    public static void open(Context context, String keyword) {
        open(context, "keyword", keyword);
    }
    /**
     * The query is a string of key=value pairs joined by "&" and is parsed in processIntent.
     */
    public static void openWithQuery(Context context, String keywordQuery) {
        open(context, "query", keywordQuery);
    }
    /**
     * REORDER_TO_FRONT brings an already running instance forward instead of stacking a new one,
     * so the new extra can arrive through onNewIntent.
     */
    public static void open(Context context, String name, String keyword) {
        Intent intent = new Intent(context, ProductListKeywordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(name, keyword);
        context.startActivity(intent);

        // Logs a search event with no listener, so its result is ignored; k1 carries the raw
        // value, which for openWithQuery is the whole query string.
        AddPushCollectApi api = new AddPushCollectApi(context, null);
        api.addParam("p", "search");
        api.addParam("k1", keyword, true);
        api.execute();
    }

    @Override
    protected boolean isOptionsVisible() {
        // Example: position 2 with no suggestion mode gives true; position 1, or any position
        // while optionHide is set, gives false.
        return position > 1 && !optionHide;
    }

    @Override
    protected void initLayout() {
        productListEmptyResultView = findViewById(R.id.productListEmptyResultView);
        gnbSearchPopUpView.setListener(new GnbSearchListener() {
            @Override
            public void gnb_onFocusChange(boolean b) {

            }

            @Override
            public void gnb_onSuggestion(String s) {

            }

            @Override
            public void gnb_doSearch(AutoCompleteResultItem item) {
            }

            @Override
            public void onMenuItemActionExpand(boolean expand) {
                if (expand) {
                    // Prefill the expanded search box with the corrected keyword when one came
                    // back non-empty, otherwise with the keyword that was searched.
                    gnbSearchPopUpView.setKeyword(correctedKeyword != null && correctedKeyword.length() != 0 ? correctedKeyword : keyword);
                }
            }

            @Override
            public void gnb_onBurgerClick() {

            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the list always uses a GridLayoutManager.
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The position is -1 when no item is fully visible, for example when one tall item
                // fills the screen; the last known position is then kept and compared with the
                // header count instead.
                if (firstVisiblePosition < 0) {
                    productListFilterView.setVisibility(position < adapter.getItemHeaderCount() || optionHide ? View.GONE : View.VISIBLE);
                } else {
                    position = firstVisiblePosition;
                    // Example: the first fully visible item is 5, so the bar shows unless
                    // optionHide is set; 0 or 1 hides it.
                    productListFilterView.setVisibility(firstVisiblePosition < 2 || optionHide ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Down or move hides the floating button; up or cancel schedules it to reappear. Returning
        // false leaves the event to the RecyclerView, so scrolling still works.
        recycleView.setOnTouchListener((view1, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    onIdle(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    setIdle();
                    break;
            }
            return false;
        });

        // Returning false lets the RecyclerView perform its normal fling.
        recycleView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });

        ((ProductListKeywordAdapter)adapter).setProductListFilterListener(productListFilterView.getListener());

        // The floating button jumps back to the top: it expands the toolbar and scrolls to 0,
        // resetting position by hand because the scroll listener only updates it when it runs. The
        // filter bar is hidden in a task posted 10 ms later, after the jump has been queued.
        MyFloatingActionMenuView floatingButtonActionView = findViewById(R.id.floatingButtonActionView);
        floatingButtonActionView.setListener(() -> {
            floatingButtonActionView.toogle();
            expandToolbar(true);
            recycleView.scrollToPosition(0);
            position = 0;
            floatingButtonActionView.postDelayed(() -> {
                if (productListFilterView != null) {
                    productListFilterView.setVisibility(View.GONE);
                }
            }, 10);
        });
    }

    /**
     * Debounce: each call cancels the previous pending task, so only the last touch-up within 200
     * ms brings the button back.
     */
    private void setIdle() {
        if (idleRunnable != null) {
            recycleView.removeCallbacks(idleRunnable);
        }
        idleRunnable = () -> onIdle(true);
        recycleView.postDelayed(idleRunnable, 200);
    }

    /**
     * Shows the button with a fade-in only if it is not already visible, so the animation does not
     * restart; hiding has no animation.
     */
    private void onIdle(boolean isIdle) {
        View view = findViewById(R.id.floatingButtonActionView);
        if (view == null) {
            return;
        }
        if (isIdle) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/search";
    }

    @Override
    protected ProductListAdapter createAdapter() {
        // Must stay a ProductListKeywordAdapter, because the methods here cast adapter to that
        // type.
        return new ProductListKeywordAdapter(this);
    }

    /**
     * Each intent resets state: an empty keyword, fresh category slots and null params. A
     * "keyword" extra takes priority over "query".
     */
    @Override
    protected void processIntent(Intent intent) {
        ((ProductListKeywordAdapter)adapter).setIsFilter(false);
        keyword = "";
        categories = new List[3];
        params = null;
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
        } else if (intent.hasExtra("query")) {
            params = new HashMap<>();
            String query = intent.getStringExtra("query");
            // Example: "q=red%20shoes&lCtgrNo=5" gives keyword "red shoes" and params {kwd=red
            // shoes, lCtgrNo=5}. A pair with no "=" or with an empty value gives fewer than two
            // tokens and is dropped.
            String[] items = query.split("&");
            for (String item : items) {
                String[] tokens = item.split("=");
                if (tokens.length >= 2) {
                    String value = tokens[1];
                    try {
                        // If decoding throws, the raw value is kept.
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception ex) {
                    }
                    // Both "kwd" and "q" are stored under kwd, so the request always names the
                    // keyword with the same key.
                    if ("kwd".equalsIgnoreCase(tokens[0]) || "q".equalsIgnoreCase(tokens[0])) {
                        keyword = value;
                        params.put("kwd", keyword);
                    } else {
                        params.put(tokens[0], value);
                    }
                }
            }
        }

        // Hide any empty-result view left from the previous search before the new load.
        productListEmptyResultView.setVisibility(View.GONE);
        setTitle(keyword);

        HGoogleAnalyticWrapperSingleton.getInstance(this).startActivity("SearchResult-" + keyword);
        // The keyword is inserted into the indexing URL as it stands, without encoding.
        sendAppIndexing(keyword + " - hasil pencarian - quasalix", APIResManager.SECURE_API_QUASALIX_DOMAIN + "/search?q=" + keyword);

        loadData(false);
    }

    /**
     * If the current adapter is in suggestion mode, a fresh adapter replaces it before the base
     * class handles the intent, keeping the view type and reattaching the listeners, so the next
     * search starts from a regular adapter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (adapter != null) {
            List<String> keywords = ((ProductListKeywordAdapter) adapter).getNoResultSuggestKwd();
            if (keywords != null && keywords.size() > 0) {
                ViewTypeEnum viewType = adapter.getViewType();
                adapter = createAdapter();
                adapter.setViewType(viewType);
                setAdapterListener();
                ((ProductListKeywordAdapter) adapter).setProductListFilterListener(productListFilterView.getListener());
                recycleView.setAdapter(adapter);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected boolean setResponseData(BaseApi api, ApiResponse response) {
        ProductCategoryResult resultObj = (ProductCategoryResult) response.response;
        // A non-empty redirectUrl routes to that link and closes this screen; returning false
        // skips the list update.
        if (resultObj.redirectUrl != null && resultObj.redirectUrl.length() > 0) {
            DeepLinkingActivity.routeUrl(this, resultObj.redirectUrl, false);
            finish();
            return false;
        }

        // Suggestions replace the adapter only when no filter is active; with filters, an empty
        // reply is left to setEmptyResult and the base empty state.
        if (resultObj.noResultSuggestKwd != null && resultObj.noResultSuggestKwd.size() > 0 && !isOptionsEnabled()) {
            optionHide = true;
            ViewTypeEnum viewType = adapter.getViewType();
            adapter = createAdapter();
            setAdapterListener();
            // This local shadows the field, which already points to the new adapter.
            ProductListKeywordAdapter adapter = (ProductListKeywordAdapter) this.adapter;
            adapter.setViewType(viewType);
            adapter.setNoResultSuggestKwd(resultObj.noResultSuggestKwd);
            recycleView.setAdapter(adapter);
        } else {
            ((ProductListKeywordAdapter)adapter).setNoResultSuggestKwd(null);
            optionHide = false;
        }
        addDataSearch(resultObj.productList);
        setTotalRecords(resultObj.totalCount);

        // After this call params is the map the API just sent, not the one set before the request.
        saveCategories(api, resultObj, true);
        correctedKeyword = resultObj.correctedKey;
        // With a correction present, kwd is put back to the original keyword so that later
        // requests keep using it.
        if (resultObj.correctedKey != null && resultObj.correctedKey.length() > 0 && params != null) {
            params.put("kwd", keyword);
        }
        productListFilterView.setBrandList(resultObj.brandList);
        productListFilterView.setParams(params);

        // Only page 1 logs the search with its result count and refreshes the header data; later
        // pages only append products.
        int pageNum = ConvertUtil.toInt(api.getParam(getPageKey()));
        if (pageNum == 1) {
            String param = ConvertUtil.toString(params.get("kwd"));
            AddPushCollectApi api1 = new AddPushCollectApi(this, null);
            api1.addParam("p", "search");
            api1.addParam("k1", param, true);
            api1.addParam("numres", Long.toString(resultObj.totalCount));
            api1.execute();


            ProductListKeywordAdapter adapter = (ProductListKeywordAdapter) this.adapter;
            adapter.showHeader(true);
            adapter.setData(resultObj, null);
            adapter.setParams(params);
            adapter.setMinMaxPrice(resultObj.minPrice, resultObj.maxPrice);
            this.adapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Search results are never cached.
     */
    @Override
    protected void setCacheData(BaseApi api) {
        // no cache
    }

    @Override
    protected void onChooseCategory() {
        // The dialog needs the list for the level being shown and a params map to edit; otherwise
        // nothing opens.
        if (categories == null || currentCategoryIndex >= categories.length || categories[currentCategoryIndex] == null ||
                params == null) {
            return;
        }

        // A copy is handed to the dialog, so its changes do not touch the stored list.
        List<SearchCategory> list = new LinkedList<>();
        list.addAll(categories[currentCategoryIndex]);

        ProductListKeywordDialog dialog = new ProductListKeywordDialog(this, R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object o, int i, RecyclerView.ViewHolder viewHolder) {
                SearchCategory item = (SearchCategory) o;
                // Row 0 is the synthetic "all" entry from saveCategories. Choosing it removes the
                // keys at and below the current level and reloads; at level 1 it removes mCtgrNo
                // and sCtgrNo but keeps lCtgrNo.
                if (i == 0) {
                    switch (categoryIndex) {
                        case 0:
                            params.remove("mCtgrNo");
                            params.remove("lCtgrNo");
                            params.remove("sCtgrNo");
                            break;
                        case 1:
                            params.remove("mCtgrNo");
                            params.remove("sCtgrNo");
                            break;
                        case 2:
                            params.remove("sCtgrNo");
                            break;
                    }
                    dialog.dismiss();
                    expandToolbar(false);
                    loadData(true);
                } else {
                    // Other rows drill down. Level 0 sets lCtgrNo and level 1 sets mCtgrNo, each
                    // clearing deeper keys and fetching the next level into the same dialog; level
                    // 2 sets sCtgrNo and reloads the list.
                    switch (categoryIndex) {
                        case 0:
                            params.remove("mCtgrNo");
                            params.remove("sCtgrNo");
                            params.put("lCtgrNo", Long.toString(item.categoryNo));
                            getCategories(dialog);
                            break;
                        case 1:
                            params.remove("sCtgrNo");
                            params.put("mCtgrNo", Long.toString(item.categoryNo));
                            getCategories(dialog);
                            break;
                        case 2:
                            params.put("sCtgrNo", Long.toString(item.categoryNo));
                            dialog.dismiss();
                            expandToolbar(false);
                            loadData(true);
                            break;
                    }
                }
            }

            @Override
            public void onLast(int i) {

            }
        });
        dialog.setPresenter(new ProductListCategoryPresenterDialog(dialog, this));

        // Going up is offered only below the top level, and the subtitle is taken from the path
        // segment for the level being shown.
        dialog.setCanUp(currentCategoryIndex > 0);
        if (currentCategoryIndex > 0 && categoryPath != null && currentCategoryIndex < categoryPath.length) {
            dialog.setSubTitle(categoryPath[currentCategoryIndex]);
        }
        dialog.setList(list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setIsLeaf(categoryIndex == 2);
        dialog.setTitle("Pilihan Kategori");
        // Only sCtgrNo is matched, so above the leaf level the selection stays on row 0, the "all"
        // entry.
        selectedIndex = 0;
        if (params.containsKey("sCtgrNo")) {
            long sCtgrNo = ConvertUtil.toLong(params.get("sCtgrNo"));
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i).categoryNo == sCtgrNo) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    @Override
    protected void onSortChanged(String code, String name) {
        ((ProductListKeywordAdapter)adapter).setSortCode(code);
    }

    /**
     * With params null the next request sends only kwd, so any category choice is dropped as well
     * as the filters.
     */
    @Override
    protected void onFilterClear() {
        ProductListKeywordAdapter adapter = (ProductListKeywordAdapter) this.adapter;
        adapter.setIsFilter(false);
        adapter.setParams(null);
        this.params = null;
        loadData(true);
    }

    @Override
    protected int getInitialOffset() {
        // The list starts offset by the filter bar's height.
        return productListFilterView.getHeight();
    }

    /**
     * Each non-empty value is put and each empty value removed, except the price bounds, which
     * fall back to 1 and Integer.MAX_VALUE, the values isOptionsEnabled treats as unset. Example:
     * min "" and max "50000" give minPrice 1 and maxPrice 50000, which counts as an active filter.
     */
    @Override
    protected void onFilterChanged(
            String previousKeyword,
            String brandCode,
            String minPrice,
            String maxPrice,
            String rating,
            String location,
            String filterShippingFree,
            String filterShippingFreeCon,
            Map<String, String> deliveryMethodFilters) {
        if (params == null) {
            return;
        }

        if (previousKeyword.length() > 0) {
            params.put("previousKwd", previousKeyword);
        } else {
            params.remove("previousKwd");
        }
        if (brandCode.length() > 0) {
            params.put("brandCd", brandCode);
        } else {
            params.remove("brandCd");
        }
        if (minPrice.length() > 0) {
            params.put("minPrice", minPrice);
        } else {
            params.put("minPrice", "1");
        }
        if (maxPrice.length() > 0) {
            params.put("maxPrice", maxPrice);
        } else {
            params.put("maxPrice", ConvertUtil.toString(Integer.MAX_VALUE));
        }
        if (rating.length() > 0) {
            params.put("rating", rating);
        } else {
            params.remove("rating");
        }
        if (location.length() > 0) {
            params.put("province", location);
            // The province text also drives the seller-location control; a value that matches
            // neither fixed label shows as ALL.
            if ("Semua Dalam Negeri".equalsIgnoreCase(location)) {
                productListFilterView.setLocation(ProductListSellerLocationEnum.LOCAL);
            } else if ("Semua Luar Negeri".equalsIgnoreCase(location)) {
                productListFilterView.setLocation(ProductListSellerLocationEnum.FOREIGN);
            } else {
                productListFilterView.setLocation(ProductListSellerLocationEnum.ALL);
            }
        } else {
            params.remove("province");
        }
        // Both shipping flags are sent as "on", whatever non-empty text came in.
        if (filterShippingFree.length() > 0) {
            params.put("filterShippingFree", "on");
        } else {
            params.remove("filterShippingFree");
        }
        if (filterShippingFreeCon.length() > 0) {
            params.put("filterShippingFreeCon", "on");
        } else {
            params.remove("filterShippingFreeCon");
        }
        // Each delivery entry with an empty value removes its key; the rest are put as given.
        if (deliveryMethodFilters != null) {
            for(Map.Entry<String, String> filter : deliveryMethodFilters.entrySet()) {
                if (filter.getValue().length() == 0) {
                    params.remove(filter.getKey());
                } else {
                    params.put(filter.getKey(), filter.getValue());
                }
            }
        }
        loadData(true);

        ((ProductListKeywordAdapter)adapter).setIsFilter(isOptionsEnabled());
    }

    /**
     * params is replaced with the API's map even when no categoryPath came back. The set flag is
     * true for main list replies and false for dialog requests.
     */
    private void saveCategories(BaseApi api, ProductCategoryResult result, boolean set) {
        params = api.getParams();
        if (result.categoryPath == null) {
            return;
        }

        categoryPath = result.categoryPath.split(">");
        // Example: path "A>B>C" with sCtgrNo set gives subtitle "C". The early return skips
        // storing a list, so categories[2] keeps the list fetched at the mCtgrNo level.
        if (params.containsKey("sCtgrNo")) {
            categoryIndex = 2;
            if (set) {
                currentCategoryIndex = categoryIndex;
            }
            gnbView.setSubTitle(categoryPath[categoryPath.length - 1]);
            return;
        } else {
            categoryIndex = 0;
            // mCtgrNo alone already selects the leaf level 2; lCtgrNo alone gives 1, and neither
            // gives 0.
            if (params.containsKey("mCtgrNo")) {
                categoryIndex = 2;
            } else {
                if (params.containsKey("lCtgrNo")) {
                    categoryIndex = 1;
                }
            }
            if (set) {
                currentCategoryIndex = categoryIndex;
            }
            if (categoryIndex > 0) {
                gnbView.setSubTitle(categoryPath[categoryPath.length - 1]);
            } else {
                gnbView.setSubTitle(null);
            }
        }

        // add items dalam category

        categories[this.categoryIndex] = result.categorySrchList;

        // The synthetic entry carries the total count and categoryNo equal to minus the level (0,
        // -1 or -2). Example: path segments [X, Y, Z] at level 1 name it "Semua Y"; at level 0, or
        // when the path is too short, it uses the generic name.
        SearchCategory itemFirst = new SearchCategory();
        itemFirst.prdCount = result.totalCount;
        itemFirst.categoryNo = -this.categoryIndex;
        if (categoryIndex == 1 || categoryIndex == 2) {
            if (categoryIndex < categoryPath.length) {
                itemFirst.categoryName = "Semua " + categoryPath[categoryIndex];
            } else {
                itemFirst.categoryName = "Semua Kategori";
            }
        } else {
            itemFirst.categoryName = "Semua Kategori";
        }
        // Added at index 0, where the dialog's click handler treats it as the "all" row.
        categories[this.categoryIndex].add(0, itemFirst);
    }

    /**
     * Requests only one product per page, since just the category data of the reply is used; the
     * size is written into the shared params map, which saveCategories then replaces with the
     * API's map.
     */
    protected void getCategories(ProductListKeywordDialog dialog) {
        if (params == null) {
            return;
        }
        params.put("pageSize", "1");
        dialog.showProgress();

        BaseApi api = new ProductListKeywordApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                dialog.hideProgress();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                dialog.hideProgress();

                ProductCategoryResult result = (ProductCategoryResult) response.response;

                // A maxPrice at or above Integer.MAX_VALUE is reset to 0.
                if (result.maxPrice >= Integer.MAX_VALUE) {
                    result.maxPrice = 0;
                }
                // set false leaves currentCategoryIndex on the level shown in the list.
                saveCategories(api, result, false);

                dialog.setCanUp(categoryIndex > 0);
                if (categoryIndex > 0 && categoryPath != null && categoryIndex < categoryPath.length) {
                    dialog.setSubTitle(categoryPath[categoryIndex]);
                }
                dialog.setIsLeaf(categoryIndex == 2);
                if (categories != null && categoryIndex >= 0 && categoryIndex < categories.length) {
                    dialog.setList(categories[categoryIndex]);
                }
                // -1 highlights nothing while the dialog shows a different level from the one the
                // list was filtered by.
                dialog.setSelectedIndex(currentCategoryIndex != categoryIndex ? -1 : selectedIndex);
            }
        });

        api.setParams(params);
        api.execute();
    }

    @Override
    protected boolean isOptionsEnabled() {
        // Category keys and kwd do not count; prices count only when they differ from the defaults
        // 1 and Integer.MAX_VALUE that onFilterChanged writes.
        return params != null && (params.containsKey("province") ||
                params.containsKey("previousKwd") ||
                params.containsKey("brandCd") ||
                params.containsKey("rating") ||
                params.containsKey("filterShippingFree") ||
                params.containsKey("filterShippingFreeCon") ||
                (params.containsKey("minPrice") && ConvertUtil.toInt(params.get("minPrice")) != 1) ||
                (params.containsKey("maxPrice") && ConvertUtil.toInt(params.get("maxPrice")) != Integer.MAX_VALUE) ||
                params.containsKey("filterSameDayDlv") ||
                params.containsKey("filterRegDlv") ||
                params.containsKey("filterExpDlv") ||
                params.containsKey("filterDirDlv") ||
                params.containsKey("filterSelfCollectionDlv"));
    }

    @Override
    protected BaseApi createApi(ApiListener listener) {
        BaseApi api = new ProductListKeywordApi(this, listener);
        // Without params only kwd is sent; otherwise the whole map, including categories and
        // filters, is handed over.
        if (params == null) {
            api.addParam("kwd", keyword);
        } else {
            api.setParams(params);
        }
        return api;
    }

    @Override
    protected void onChangeSellerLocation(ProductListSellerLocationEnum location) {
        ((ProductListKeywordAdapter) adapter).setLocation(location);
        if (params == null) {
            return;
        }
        switch (location) {
            case LOCAL:
                params.put("province", "Semua Dalam Negeri");
                break;
            case FOREIGN:
                params.put("province", "Semua Luar Negeri");
                break;
            default:
                params.remove("province");
                break;
        }
        loadData(true);
    }

    @Override
    protected void setEmptyResult() {
        // Without filters the dedicated empty view shows the keyword; with filters the base empty
        // state is used.
        if (!isOptionsEnabled()) {
            productListEmptyResultView.setVisibility(View.VISIBLE);
            productListEmptyResultView.setData(keyword);
        } else {
            super.setEmptyResult();
        }
    }

    @Override
    protected void onProductClick(Object data) {
        // Only Product items log a product-view event linked to the search keyword.
        if (data instanceof Product) {
            Product product = (Product) data;

            AddPushCollectApi api = new AddPushCollectApi(this, null);
            api.addParam("p", "pdp");
            api.addParam("ref", "search");
            api.addParam("k1", ConvertUtil.toString(keyword), true);
            api.addParam("prnum", product.productNumber);
            api.execute();
        }
    }

    @Override
    protected boolean back() {
        // Back on an empty filtered list clears the filters and stays on this screen instead of
        // leaving.
        if (adapter.getItemListCount() == 0 && isOptionsEnabled()) {
            onFilterClear();
            return true;
        }
        return super.back();
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_product_list;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "SearchResult";
    }

    @Override
    protected int getInitialPosition() {
        return 0;
    }

    @Override
    protected String getInitialSortCode() {
        return "NP";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_list_search;
    }

    /**
     * Sent under the pageSize key; getCategories sets the same key to 1 for its own requests.
     */
    @Override
    protected int getLimit() {
        return 20;
    }

    @Override
    protected String getLimitKey() {
        return "pageSize";
    }

    @Override
    protected String getName() {
        return "SearchResult";
    }

    /**
     * setResponseData compares this page number with 1 to spot a first page.
     */
    @Override
    protected String getPageKey() {
        return "pageNum";
    }

    @Override
    protected String getSortKey() {
        return "sortCd";
    }

    @Override
    protected String getViewTypePreference() {
        // Preference key under which the list or grid choice for search is stored.
        return "ViewType_Search";
    }

    @Override
    protected boolean isFilterVisible() {
        return true;
    }

    @Override
    protected boolean isLocationVisible() {
        return true;
    }
}
