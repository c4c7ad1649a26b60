/*
 * Shows the member's recently viewed products using the wishlist screen's machinery. getData
 * fetches with MyViewGetApi, and success, cache hit and error all end in drawData, which reads the
 * list back from AppData rather than from the reply. A row's wishlist button goes through delete,
 * which loads the product detail and then adds the product to the wishlist or removes it, updating
 * the cached detail and the viewed list. Bulk removal in deletes drops checked rows from the
 * adapter, sends their numbers to the server and replaces the cached list with the rows that are
 * left.
 */
package id.co.quasalix.productuser.myviews;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.pdp.BuyPostData;
import id.co.quasalix.pdp.api.ProductAddWishlistApi;
import id.co.quasalix.pdp.api.ProductDetailApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductRemoveWishlistApi;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.productuser.wishlist.WishListAdapter;
import id.co.quasalix.productuser.wishlist.WishListFragment;
import id.co.quasalix.productuser.wishlist.WishlistApi;

import java.util.LinkedList;
import java.util.List;

public class MyViewFragment extends WishListFragment{
    @Override public String getSelectEmptyList() {
        return "Belum ada produk yang Anda lihat";
	}
	@Override protected int getTotal() {
		return 0;
	}

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_myviews;
    }

	@Override public String getTitle() {
		// getString needs an attached fragment, so a fixed title is returned before attach.
		if (!isAdded()) return "My Views";
		return getString(R.string.popup_recently_viewed);
	}
    /**
     * Always page one: the fetch has no paging and asks for at most 20 items.
     */
    @Override protected int getPage(BaseApi api) {
        return 1;
    }
    @Override protected void getData(int page, boolean reload) {
        // The spinner and loading animation are cleared up front, because drawData does not stop
        // the spinner when the list is non-null.
        if(myRefreshView != null) myRefreshView.setRefreshing(false);
        hcpView.hideAnimation();
        new MyViewGetApi(getContext(), new ApiListener() {
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // Both response and error fall through to the cached path, so the screen always
                // redraws from whatever AppData holds; an error shows no message.
                apiListenerOnCached(api);
            }
            @Override public void apiListenerOnCached(BaseApi api) {
                drawData();
            }
            @Override public void apiListenerOnError(BaseApi api, String errors) {
                apiListenerOnCached(api);
            }
        }).execute(reload);
    }
	private void drawData(){
		// AppData is the single source here: MyViewGetApi writes it on success, and deletes and
		// the wishlist calls rewrite it.
		MyViewList list = AppData.getInstance(getContext()).getMyViewList();
        // A null list and an empty list both end in the empty state; only the null case stops the
        // spinner again.
        if(list == null){
			setEmptyResult();
			hcpView.hideAnimation();
			myRefreshView.setRefreshing(false);
			return;
		}
        if(list.list == null || list.list.size() == 0) {
			hcpView.hideAnimation();
			setEmptyResult();
		}else setData();
	}
    @Override protected void setData() {
        MemberInfo member = AppData.getInstance(getContext()).getMemberInfo();
        // Without member info the list is not shown: the login screen opens with the MY_VIEW
        // referrer and this screen finishes.
        if(member == null || member.memberInfo == null){
            LoginActivity.open(getContext(), LoginReferrer.MY_VIEW);
            finish();
            return;
        }
        // The adapter is cleared and refilled from the cache on each redraw, so rows never pile
        // up.
        adapter.clear();
        MyViewList list = AppData.getInstance(getContext()).getMyViewList();
        if(list != null) adapter.add(list.list);
        adapter.notifyDataSetChanged();
        setEmptyResult();
    }
    @Override protected String getAppIndexingTitle() {
        return "My Views";
    }
    @Override protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "myelevenia/myRecentView.do";
    }

    @Override protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        // The empty-state link opens DealsActivity with 0 as its argument.
        tvSeeProduct.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DealsActivity.open(getContext(), 0);
            }
        });
    }

    @Override protected WishListAdapter createAdapter() {
        return new MyViewAdapter(getContext());
    }

    @Override public boolean canFilter() {
        return false;
    }

    /**
     * In this screen the row button toggles the wishlist instead of deleting. The detail is loaded
     * first because adding needs the full detail. A product whose alreadySubmitWishListCount is
     * "1" is removed; any other value adds it.
     */
    @Override protected void delete(final Product product) {
        ProductDetailApi api = new ProductDetailApi(getContext(), new ApiListener() {
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                final ProductDetailData data = (ProductDetailData) response.response;
                if("1".equalsIgnoreCase(product.alreadySubmitWishListCount))
                    removeWishlist(data);
                else addWishlist(data);
            }
            @Override public void apiListenerOnCached(BaseApi api) {
                // On a cache hit, the detail is read from AppData by product number instead of
                // from the reply.
                ProductDetailData data = AppData.getInstance(getContext()).getProductDetailData(product.productNumber);
                if("1".equalsIgnoreCase(product.alreadySubmitWishListCount))
                    removeWishlist(data);
                else addWishlist(data);
            }
            @Override public void apiListenerOnError(BaseApi api, String errors) {
                // The fragment may be detached by the time the error arrives; without a context,
                // no toast is shown.
                if (getContext() == null) return;
                Toast.makeText(getContext(), errors, Toast.LENGTH_SHORT).show();
            }
        });
        api.setId(product.productNumber);
        api.execute();
    }
    /**
     * Removes by prdNo. The cached and error callbacks do nothing, so a failure leaves both caches
     * as they were.
     */
    private void removeWishlist(final ProductDetailData data){
        ProductRemoveWishlistApi removeWishlistApi = new ProductRemoveWishlistApi(getContext(), new ApiListener() {
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // On success the wishlist time cache is reset, the detail flag goes to "0", and
                // the same product in the viewed list is updated, keeping local state in line with
                // the server.
                WishlistApi.clearTimeCache(getContext());
                data.alreadySubmitWishListCount = "0";
                AppData.getInstance(getContext()).setProductDetailData(data, data.prdNo);
                MyViewList dataList = AppData.getInstance(getContext()).getMyViewList();
                if(dataList != null)dataList.removeWishlist(data.prdNo);
                // This runs even when no list was cached, storing that null back.
                AppData.getInstance(getContext()).setMyViewList(dataList);
            }
            @Override public void apiListenerOnCached(BaseApi api) {
            }
            @Override public void apiListenerOnError(BaseApi api, String errors) {
            }
        });
        removeWishlistApi.addParam("prdNo", data.prdNo);
        removeWishlistApi.execute();
    }
    /**
     * Unlike removal, adding needs the whole detail packed into BuyPostData, not only prdNo.
     */
    private void addWishlist(final ProductDetailData data){
        BuyPostData postData = new BuyPostData();
        postData.setData(data, null);
        ProductAddWishlistApi addWishlistApi = new ProductAddWishlistApi(getContext(), new ApiListener() {
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                WishlistApi.clearTimeCache(getContext());
                // Mirrors removal, but with flag "1" and addWishlist on the cached viewed list.
                data.alreadySubmitWishListCount = "1";
                AppData.getInstance(getContext()).setProductDetailData(data, data.prdNo);
                MyViewList dataList = AppData.getInstance(getContext()).getMyViewList();
                if(dataList != null)dataList.addWishlist(data.prdNo);
                AppData.getInstance(getContext()).setMyViewList(dataList);
            }
            @Override public void apiListenerOnCached(BaseApi api) {
            }
            @Override public void apiListenerOnError(BaseApi api, String errors) {
            }
        });
        addWishlistApi.setPostData(postData);
        addWishlistApi.execute();
    }
    @Override protected void deletes() {
        // Asks for confirmation first; only the yes button removes anything.
        SimpleAlertDialog.show(getContext(),R.string.popup_recently_viewed,getString(R.string.wishlist_delete_confirm),R.string.yes, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                List<Product> list = new LinkedList<Product>();
                Product data;
                StringBuilder stringBuilder = new StringBuilder();
                // Rows whose wholeSaleSellerType is "1" are the checked ones, the same field the
                // adapter uses for the check mark. Unchecked rows go straight into the kept list.
                for (int i = 0; i < adapter.getItemListCount(); i++) {
                    data = adapter.getItem(i);
                    if (!"1".equalsIgnoreCase(data.wholeSaleSellerType)) {
                        list.add(data);
                        continue;
                    }
                    // Checked numbers are joined with commas, so products 11, 12 and 15 give
                    // "11,12,15" for listChoiceDel.
                    if (stringBuilder.length() > 0) stringBuilder.append(",");
                    stringBuilder.append(data.productNumber);
                    // the removed item's place is taken by the next one, so stay at this index
                    if(adapter.delete(data)) {
                        i--;
                        continue;
                    }
                    // If the adapter does not delete the row, it is kept locally while its number
                    // is still sent.
                    list.add(data);
                }
                // No listener is given; the local list and cache are changed below without waiting
                // for the reply.
                MyViewDeleteApi deleteApi = new MyViewDeleteApi(getContext(), null);
                deleteApi.addParam("listChoiceDel", stringBuilder.toString());
                deleteApi.execute();
                // A fresh MyViewList holding only the kept rows replaces the cached one.
                MyViewList dataList = new MyViewList();
                dataList.list = list;
                AppData.getInstance(getContext()).setMyViewList(dataList);
                adapter.notifyDataSetChanged();
                setEmptyResult();
                dialog.dismiss();
                // Leaves edit mode, then tells the hosting activity, which must be a
                // ProductUserActivity; a detached fragment skips that step.
                finishEdit();
                ProductUserActivity activity = (ProductUserActivity) getActivity();
                if (activity == null) return;
                activity.finishEdit(MyViewFragment.this);
            }
        }, R.string.no, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
