/*
 * Shows the signed-in member's wishlist as a paged product list with status filters, an edit mode
 * for deleting several rows at once, and single-row deletion. loadData picks a page from the
 * number of loaded rows (ten per page) and starts a WishlistApi whose shared apiListener fills the
 * adapter. With a status filter the response rows are appended; without one the list is rebuilt
 * from the cached member info wishlists. Selection lives in each row's wholeSaleSellerType ("1"
 * selected, "0" not), which the check box, checkAll, remove and deletes read and write. Successful
 * deletions also prune the cached member info, the my-view cache and per-product detail caches.
 */
package id.co.quasalix.productuser.wishlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.productlist.ProductListRecyclerListener;
import id.co.quasalix.productlist.base.ProductListRecycleView;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

public class WishListFragment extends BaseFragment {
    protected ProductListRecycleView recyclerView;
    private TextView nextPageProgressBar;
    protected HCustomProgressbar hcpView;
    protected MyRefreshView myRefreshView;
    private LoadDataErrorView loadDataErrorView;
    private View llEmpty;
    protected WishListAdapter adapter;
    protected List<WishlistFilter> filters;
    protected String code;
    protected View tvSeeProduct;

    /**
     * Upper bound for paging. It is set on page 1 from the cached wishlist count and lowered to
     * the loaded row count once a later page comes back empty or without a product list, which
     * stops onLast from asking for more.
     */
    private int total;
    /**
     * True when rows are loaded or a filter code is active, so the filter stays reachable even
     * when a filtered result is empty and the user needs to switch back.
     */
    public boolean canFilter() {
        return
                (adapter != null &&adapter.getItemListCount() > 0)
                        || (code != null &&code.length() > 0);
    }
    @Override
    public String getTitle() {
        // getString needs the fragment attached to a context, so a detached fragment returns a
        // fixed title instead.
        if (!isAdded()) {
            return "Wish List";
        }
        return getString(R.string.popup_my_favorite_item);
    }

    @Override
    protected String getAppIndexingTitle() {
        return getTitle();
    }

    @Override
    protected String getAppIndexingUrl() {
        AppData app = AppData.getInstance(getContext());
        Preload pre = app.getPreload();
        if (pre != null && pre.link != null && pre.link.myFavProduct != null) {
            return pre.link.myFavProduct;
        }
        // Fallback when the preload data carries no wishlist link.
        return "about:blank";
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wishlist;
    }

    @Override
    public boolean back() {
        return false;
    }

    protected WishListAdapter createAdapter() {
        return new WishListAdapter(getContext());
    }

    protected int getTotal() {
        MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
        // A member who is not logged in gives 0, which keeps onLast from paging; otherwise the
        // cached count is narrowed to int.
        return mi == null || !mi.isLogged() ? 0 : (int) mi.memberInfo.wishlist;
    }

    /**
     * Assumes the request came from getData, since the api is cast to WishlistApi without a check.
     */
    protected int getPage(BaseApi api) {
        WishlistApi pa = (WishlistApi) api;
        return pa.getPage();
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup root) {
        adapter = createAdapter();
        adapter.setOwner(WishListFragment.this);
        // Item-view clicks need the row's Product as the view tag. The delete button asks for
        // confirmation; the check box flips the "1"/"0" flag, redraws itself and tells the
        // activity through setDelete.
        adapter.setListener(v -> {
            if (!(v.getTag() instanceof Product)) {
                return;
            }
            Product data = (Product) v.getTag();
            int id = v.getId();
            if (id == R.id.flDelete) {
                delete(data);
            } else if (id == R.id.ivCheck) {
                CheckBox checkBox = (CheckBox) v;
                data.wholeSaleSellerType = "1".equalsIgnoreCase(data.wholeSaleSellerType)
                        ? "0" :"1";
                checkBox.setSelected("1".equalsIgnoreCase(data.wholeSaleSellerType));
                setDelete();
            }

        });
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int position) {
                MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
                if (mi == null || !mi.isLogged()) {
                    return;
                }
                // Pages only at a position below total that is a multiple of 10. For example, with
                // 20 rows loaded and total 25, onLast(20) loads page 20 / 10 + 1 = 3, while a
                // position of 25 does nothing.
                if (position < total && (position % 10 == 0)) {
                    nextPageProgressBar.setText(R.string.next_page);
                    nextPageProgressBar.setVisibility(View.VISIBLE);
                    loadData(false);
                }
            }

            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
                adapter.click(position, holder);
            }
        });
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(new ProductListRecyclerListener() {
            @Override
            public void onStartScroll() {
                ProductUserActivity a = (ProductUserActivity) getActivity();
                if (a != null) {
                    a.setFilter(false);
                }
            }

            // The activity's filter control is enabled only while scrolling up or stopped (dy <=
            // 0), when canFilter allows it, and outside edit mode.
            @Override
            public void onEndScroll(int dx, int dy) {
                ProductUserActivity a = (ProductUserActivity) getActivity();
                if (a != null) {
                    a.setFilter(dy <= 0
                            && canFilter()
                            && adapter != null
                            &&!adapter.isChange);
                }
            }

            @Override
            public void onFlingTop() {

            }
        });
        nextPageProgressBar = (TextView) root.findViewById(R.id.nextPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);
        hcpView = (HCustomProgressbar) root.findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        myRefreshView = root.findViewById(R.id.myRefreshView);
        // Pull-to-refresh leaves edit mode here and in the activity before reloading page 1, so
        // selections are not carried into the new data.
        myRefreshView.setOnRefreshListener(() -> {
                finishEdit();
                ProductUserActivity a = (ProductUserActivity) getActivity();
                if (a != null) {
                    a.finishEdit(WishListFragment.this);
                }
                loadData(true);
        });
        loadDataErrorView = (LoadDataErrorView) root.findViewById(R.id.loadDataErrorView);
        // Retry from the error view also restarts at page 1.
        loadDataErrorView.setListener(() -> loadData(true));
        llEmpty = root.findViewById(R.id.llEmpty);
        llEmpty.setVisibility(View.GONE);
        tvSeeProduct =root.findViewById(R.id.tvSeeProduct);
        tvSeeProduct.setOnClickListener(v -> MainPageActivity.open(getContext(), MainTabType.TOP_100, null));
        createOptions();
    }

    @Override
    public void scrollToTop() {
    }

    public void setDelete() {
        ProductUserActivity a = (ProductUserActivity) getActivity();
        if (a == null) {
            return;
        }
        a.setDelete(this);
    }
    /**
     * Selects every row. In edit mode the flags are set at once. Otherwise edit() runs first and
     * the marking is posted to run after its refresh. Returns false when edit() cannot start
     * because the list is empty.
     */
    public boolean checkAll() {
        if (adapter.isChange) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).wholeSaleSellerType = "1";
            }
            adapter.notifyDataSetChanged();
            return true;
        }
        boolean ret = edit();
        if (ret) {
            recyclerView.post(() -> {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.getItem(i).wholeSaleSellerType = "1";
                    }
                    adapter.notifyDataSetChanged();
            });
        }
        return ret;
    }
    /**
     * Leaves edit mode: drops the bottom padding added by edit() and clears the adapter's checked
     * state.
     */
    public void finishEdit() {
        recyclerView.setPadding(0, 0, 0, 0);
        adapter.setIsChange(false);
        adapter.clearCheckeds();
        adapter.notifyDataSetChanged();
    }
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("1".equalsIgnoreCase(adapter.getItem(i).wholeSaleSellerType)) {
                count++;
            }
        }
        return count;
    }
    /**
     * Enters edit mode only when rows exist. The spacer_120px bottom padding is posted, so it is
     * applied after the adapter refresh queued here.
     */
    public boolean edit() {
        boolean ret = false;
        if (adapter != null && adapter.getItemListCount() != 0) {
            adapter.setIsChange(true);
            adapter.notifyDataSetChanged();
            ret = adapter.getItemListCount() > 0;
            if (ret) {
                recyclerView.post(() -> recyclerView.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.spacer_120px)));
            }
        }
        return ret;
    }

    /**
     * Filter codes are sent as the status parameter. "Semua" has an empty code, which apiListener
     * treats as no filter, so that list is served from the cached member wishlists.
     */
    protected void createOptions() {
        filters = new LinkedList<>();
        filters.add(new WishlistFilter("Semua", ""));
        filters.add(new WishlistFilter("Tersedia", "02"));
        filters.add(new WishlistFilter("Tidak Tersedia", "01"));
        filters.add(new WishlistFilter("Sudah Dibeli", "03"));
    }

    @Override
    public void start() {
        loadData(false);
    }

    @Override
    public void reload() {
        loadData(false);
    }

    /**
     * Rebuilds the unfiltered list from cached member info. If the member info or its wishlists
     * are missing, the user is sent to login and this screen is closed.
     */
    protected void setData() {
        MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
        if (mi == null || mi.memberInfo == null || mi.memberInfo.wishlists == null) {
            Context c = getContext();
            if (c == null) {
                c = getActivity();
                if (c == null) {
                    return;
                }
            }
            LoginActivity.open(getContext(), LoginReferrer.WISH_LIST);
            finish();
            return;
        }
        adapter.clear();
        if (mi.memberInfo.wishlists != null) {
            adapter.addWishlists(mi.memberInfo.wishlists);
        }
        // RecyclerView throws IllegalStateException when notified during layout or scroll; this is
        // reported with a toast and the screen is closed.
        try {
            adapter.notifyDataSetChanged();
        }catch (IllegalStateException exception){
        Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan coba lagi" , Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    protected void setData(final BaseApi api, final ApiResponse response) {
        int page = ((WishlistApi) api).getPage();
        // The page's start index, (page - 1) * 10 (e.g. 10 for page 2), goes to removeAll before
        // the page's rows are appended.
        adapter.removeAll((page - 1) * 10);
        Wishlist al = (Wishlist) response.docs;
        if (al.productList != null) {
            // An empty later page means the end was reached, so total is pinned to the rows
            // already loaded.
            if (page > 1 && al.productList.size() == 0) {
                total = adapter.getItemListCount();
            }
            for (ProductWishList pwl : al.productList) {
                adapter.add(pwl);
            }
        } else {
            total = adapter.getItemListCount();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Page 1 resets total from the cached count before the request. The current filter code,
     * possibly null, becomes the status, and the refresh flag is passed to execute.
     */
    protected void getData(int page, boolean refresh) {
        if (page == 1) {
            total = getTotal();
        }
        WishlistApi api = new WishlistApi(getContext(), apiListener);
        api.setPage(page);
        api.setStatus(code);
        api.execute(refresh);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * reloadToCheckWishlist forces page 1; otherwise page = loaded rows / 10 + 1, e.g. 23 rows
     * gives page 3. The full-screen spinner is shown only for page 1, and only when
     * pull-to-refresh is not already showing its own indicator.
     */
    private void loadData(boolean reloadToCheckWishlist) {
        if (adapter == null) {
            finish();
            return;
        }
        // Runs before the request so the empty view and the filter state match the rows already
        // shown.
        setEmptyResult();

        int page = adapter.getItemListCount() / 10 + 1;
        if (reloadToCheckWishlist) {
            page = 1;
        }
        if (!myRefreshView.isRefreshing()) {
            if (page == 1) {
                hcpView.showAnimation();
            }
        }
        llEmpty.setVisibility(View.GONE);
        loadDataErrorView.setVisibility(View.GONE);
        nextPageProgressBar.setVisibility(View.GONE);
        getData(page, reloadToCheckWishlist);
        // A reload also runs MyQuasalixApi with no listener, so nothing here waits for its result.
        if (page == 1 && reloadToCheckWishlist) {
            MyQuasalixApi api = new MyQuasalixApi(getContext(), null);
            api.execute();
        }
    }

    /**
     * A null llEmpty means the layout was never set up, so the whole activity is closed.
     */
    protected void setEmptyResult() {
        if (llEmpty == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        llEmpty.setVisibility(adapter == null || adapter.getItemListCount() == 0
                ? View.VISIBLE :View.GONE);

        ProductUserActivity a = (ProductUserActivity) getActivity();
        if (a == null) {
            return;
        }
        // jangan bisa filter apabila kosong (belum ada data sama sekali)
        a.setFilter(canFilter());
    }

    /**
     * Preselects the entry whose code matches the current one, defaulting to index 0 ("Semua")
     * when code is null or unmatched. Picking the entry already selected only dismisses; any other
     * choice stores its code and reloads from page 1.
     */
    public void showFilterDialog() {
        final FullScreenListDialog<WishlistFilter> dialog = new FullScreenListDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
                dialog.dismiss();
                WishlistFilter f = (WishlistFilter) data;
                if (position == dialog.getSelectedIndex()) {
                    return;
                }
                code = f.code;
                loadData(true);
            }

            @Override
            public void onLast(int position) {

            }
        });
        dialog.setList(filters);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle(getOptionsTitle());
        int selIndex = 0;
        if (code != null) {
            for (int i = 0; i < filters.size(); i++) {
                WishlistFilter f = filters.get(i);
                if (code.equalsIgnoreCase(f.code)) {
                    selIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selIndex);
        dialog.show();
    }

    /**
     * Deletes one row after confirmation. The product must be a ProductWishList, since its
     * wishPrdSeq is sent as listChoiceDel. The dialog closes as soon as the request starts, and
     * the list only changes in the success callback.
     */
    protected void delete(final Product product) {
        SimpleAlertDialog.show(getContext(), R.string.popup_my_favorite_item, getString(R.string.wishlist_delete_confirm),
                R.string.yes, (dialog, which) -> {
                    hcpView.showAnimation();
                    WishListDeleteApi api = new WishListDeleteApi(getContext(), new ApiListener() {
                        @Override
                        public void apiListenerOnError(BaseApi api, String errorMessage) {
                            hcpView.hideAnimation();
                            SimpleAlertDialog.show(getContext(), "", errorMessage);
                        }

                        @Override
                        public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                            adapter.delete(product);
                            adapter.notifyDataSetChanged();
                            if (adapter.getItemListCount() == 0) {
                                setEmptyResult();
                            }
                            hcpView.hideAnimation();
                            // Keeps other caches in step: the my-view list, the product detail
                            // cache keyed by product number and, when member info exists, the
                            // wishlist time cache, the cached wishlists and the count that
                            // getTotal reads.
                            AppData.getInstance(getContext()).removeWishListFromMyView(product);
                            BaseApi.clearCache(getContext(), "ProductDetailApi_" + product.productNumber);
                            MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
                            if (mi == null || mi.memberInfo == null) {
                                return;
                            }
                            WishlistApi.clearTimeCache(getContext());
                            ProductWishList.removeWishlist(mi.memberInfo.wishlists, product);
                            mi.memberInfo.wishlist -= 1;
                        }

                        @Override
                        public void apiListenerOnCached(BaseApi api) {
                        }
                    });
                    api.addParam("listChoiceDel", ((ProductWishList) product).wishPrdSeq);
                    api.execute();
                    dialog.dismiss();
                }, R.string.no, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Clears every selection flag without leaving edit mode.
     */
    public void clearSelection() {
        for (int i = 0; i < adapter.getItemListCount(); i++) {
            adapter.getItem(i).wholeSaleSellerType = "0";
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Blocks the bulk delete unless at least one row is flagged "1".
     */
    public void remove() {
        boolean hasSel = false;
        for (int i = 0; i < adapter.getItemListCount(); i++) {
            if ("1".equalsIgnoreCase(adapter.getItem(i).wholeSaleSellerType)) {
                hasSel = true;
                break;
            }
        }
        if (!hasSel) {
            SimpleAlertDialog.show(getContext(), "", "Silahkan pilih minimal 1 produk");
            return;
        }
        deletes();
    }
    protected void deletes() {
        SimpleAlertDialog.show(getContext(), R.string.popup_my_favorite_item, getString(R.string.wishlist_delete_confirm),
                R.string.yes, (dialog, which) -> {
                    hcpView.showAnimation();
                    // The selected rows' wishPrdSeq values are joined with commas, e.g. "11,42",
                    // and sent in one request.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < adapter.getItemListCount(); i++) {
                        Product pwl = adapter.getItem(i);
                        if (!"1".equalsIgnoreCase(pwl.wholeSaleSellerType)) {
                            continue;
                        }
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(((ProductWishList)pwl).wishPrdSeq);
                    }
                    WishListDeleteApi api = new WishListDeleteApi(getContext(), new ApiListener() {
                        @Override
                        public void apiListenerOnError(BaseApi api, String errorMessage) {
                            hcpView.hideAnimation();
                            finishEdit();
                            ProductUserActivity a = (ProductUserActivity) getActivity();
                            if (a == null) {
                                return;
                            }
                            a.finishEdit(WishListFragment.this);
                        }

                        @Override
                        public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                            // i only advances past unselected rows, because remove(i) shifts the
                            // next row into index i. For example, with rows A(1), B(1), C(0), both
                            // removals happen at index 0 and C ends up at index 0.
                            for (int i = 0; i < adapter.getItemListCount(); ) {
                                Product pwl = adapter.getItem(i);
                                if (!"1".equalsIgnoreCase(pwl.wholeSaleSellerType)) {
                                    i++;
                                    continue;
                                }
                                adapter.remove(i);
                                MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
                                if (mi != null && mi.memberInfo != null) {
                                    WishlistApi.clearTimeCache(getContext());
                                    ProductWishList.removeWishlist(mi.memberInfo.wishlists, pwl);
                                    mi.memberInfo.wishlist -= 1;
                                }
                                AppData.getInstance(getContext()).removeWishListFromMyView(pwl);
                                BaseApi.clearCache(getContext(), "ProductDetailApi_" + pwl.productNumber);
                            }
                            adapter.notifyDataSetChanged();
                            setEmptyResult();
                            hcpView.hideAnimation();
                            finishEdit();
                            ProductUserActivity a = (ProductUserActivity) getActivity();
                            if (a == null) {
                                return;
                            }
                            a.finishEdit(WishListFragment.this);
                        }

                        @Override
                        public void apiListenerOnCached(BaseApi api) {
                        }
                    });
                    api.addParam("listChoiceDel", sb.toString(), false);
                    api.execute();
                    dialog.dismiss();
                }, R.string.no, (dialog, which) -> dialog.dismiss());
    }

    public String getSelectEmptyList() {
        return "Belum ada produk di Wishlist Anda";
    }
    protected String getOptionsTitle() {
        return "Filter Produk";
    }

    /**
     * Shared callback for every WishlistApi request made by getData.
     */
    protected ApiListener apiListener = new ApiListener() {
        @Override
        public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
            // With a filter code the response rows are used; with none, the list is rebuilt from
            // cached member info through apiListenerOnCached.
            if (code != null && code.length() > 0) {
                nextPageProgressBar.setVisibility(View.GONE);
                hcpView.hideAnimation();
                myRefreshView.setRefreshing(false);
                try {
                    setData(api, apiResponse);
                }catch (IllegalStateException exception){
                    Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan coba lagi" , Toast.LENGTH_SHORT).show();
                }
                setEmptyResult();
            } else {
                apiListenerOnCached(api);
            }
        }

        @Override
        public void apiListenerOnError(BaseApi api, String errorMessage) {
            hcpView.hideAnimation();
            myRefreshView.setRefreshing(false);
            // Errors are handled in order. A failed filter (a code other than empty or "1") shows
            // an alert and clears the filter. An empty list shows the full error view with retry.
            // A later page shows a failure note for 3 seconds. Anything else shows a generic
            // update failure.
            if (code != null && code.length() > 0 && !"1".equalsIgnoreCase(code)) {
                nextPageProgressBar.setVisibility(View.GONE);
                SimpleAlertDialog.show(getContext(), "", errorMessage);
                code = null;
            }else if (adapter.getItemListCount() == 0) {
                nextPageProgressBar.setVisibility(View.GONE);
                loadDataErrorView.setMessage(errorMessage);
                loadDataErrorView.setVisibility(View.VISIBLE);
            }else if (getPage(api) > 1) {
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(() -> nextPageProgressBar.setVisibility(View.GONE), 3000);
            }else {
                showMessageErrorView(R.string.update_failed);
            }
        }

        @Override
        public void apiListenerOnCached(BaseApi api) {
            nextPageProgressBar.setVisibility(View.GONE);
            hcpView.hideAnimation();
            myRefreshView.setRefreshing(false);
            setData();
            setEmptyResult();
        }
    };
}
