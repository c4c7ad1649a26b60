/*
 * Shows the member's favourite shops using the wishlist fragment scaffold, with FavSellerAdapter
 * as the list adapter. getData requests a page from FavSellerApi with the current sort code.
 * setData(api, response) replaces the adapter items from that page's offset onward, while
 * setData() fills the list from the cached MemberInfo or sends the user to login. delete removes
 * one shop after a confirmation dialog and deletes removes every selected shop. Both keep
 * MemberInfo's favSellers and favStore in step and clear the list's time stamp, so the next page-1
 * load is not served from the 24-hour cache.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.productuser.wishlist.WishListAdapter;
import id.co.quasalix.productuser.wishlist.WishListFragment;
import id.co.quasalix.productuser.wishlist.WishlistFilter;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;

public class FavSellerFragment extends WishListFragment {
    protected int getFragmentLayout() {
        return R.layout.fragment_favseller;
    }

    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        tvSeeProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DealsActivity.open(getContext(), 0);
            }
        });
    }

    public String getTitle() {
        // getString needs the fragment to be attached, so a fixed title is returned before that.
        if(!isAdded()) return "Toko Favorit";
        return getString(R.string.store_fav);
    }

    protected String getAppIndexingUrl() {
        Preload preload = AppData.getInstance(getContext()).getPreload();
        if (preload != null && preload.link != null && preload.link.myFavShop != null) {
            return preload.link.myFavShop;
        }
        // Falls back to "about:blank" when the preload has no favourite shop link.
        return "about:blank";
    }

    protected void createOptions() {
        filters = new LinkedList<>();
        // Sort codes "0" to "3" are sent as the "sort" parameter by getData. code starts at "1",
        // the second option.
        filters.add(new WishlistFilter("Favorit Lama - Baru ", "0"));
        filters.add(new WishlistFilter("Favorit Baru - Lama ", "1"));
        filters.add(new WishlistFilter("Nama Toko (A-Z) ", "2"));
        filters.add(new WishlistFilter("Nama Toko (Z-A) ", "3"));
        code = "1";
    }

    protected WishListAdapter createAdapter() {
        return new FavSellerAdapter(getContext());
    }

    protected int getTotal() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // favStore is a long cast to int. The result is 0 when there is no logged-in member.
        return memberInfo != null && memberInfo.isLogged() ? (int) memberInfo.memberInfo.favStore : 0;
    }

    protected String getOptionsTitle() {
        return "Urutkan";
    }

    protected int getPage(BaseApi api) {
        return ((FavSellerApi)api).getPage();
    }

    protected void setData(BaseApi api, ApiResponse response) {
        FavSellerApi pu = (FavSellerApi)api;
        // Passes the page's start offset, (page - 1) × 10, for example 10 for page 2. This matches
        // the number of entries FavSellerApi.onResponse keeps in the cached list before appending.
        adapter.removeAll((pu.getPage() - 1) * 10);
        FavSeller data = (FavSeller)response.docs;
        if(data.shopList != null) {
            adapter.addFavSeller(data.shopList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getSelectEmptyList() {
        return "Belum ada toko yang Anda suka";
    }

    protected void setData() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // Without a cached favourite list, the user is sent to login with the SELLER_FAV referrer
        // and this screen finishes.
        if(memberInfo == null || memberInfo.memberInfo == null || memberInfo.memberInfo.favSellers == null) {
            LoginActivity.open(getContext(), LoginReferrer.SELLER_FAV);
            finish();
            return;
        }
        adapter.clear();
        if(memberInfo.memberInfo.favSellers != null) {
            adapter.addFavSeller(memberInfo.memberInfo.favSellers);
        }
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * fromCache is forwarded to execute, and the sort code chosen in the options is sent with
     * every page.
     */
    protected void getData(int page, boolean fromCache) {
        FavSellerApi api = new FavSellerApi(getContext(), apiListener);
        api.setPage(page);
        api.addParam("sort", code);
        api.execute(fromCache);
    }

    /**
     * After the user confirms, the single-shop delete request is sent. The local list and cache
     * change only on a successful response. On error, only the progress animation is hidden and
     * the item stays.
     */
    public void delete(final Product item) {
        SimpleAlertDialog.show(getContext(), R.string.store_fav, getString(R.string.fav_seller_delete_confirm), R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hcpView.showAnimation();
                FavSellerDeleteApi api = new FavSellerDeleteApi(getContext(), new ApiListener() {
                    public void apiListenerOnError(BaseApi api, String message) {
                        hcpView.hideAnimation();
                    }
                    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                        adapter.delete(item);
                        if(adapter.getItemListCount() == 0) {
                            setEmptyResult();
                        }
                        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                        if(memberInfo != null && memberInfo.memberInfo != null) {
                            // Keeps the cached member list and count in step with the adapter, so
                            // getTotal and setData() show the reduced list.
                            SellerInfoItem.removeFavSeller(memberInfo.memberInfo.favSellers, item);
                            memberInfo.memberInfo.favStore--;
                        }
                        FavSellerApi.clearTimeCache(getContext());
                        // Clears the seller info and store product caches, whose keys are built
                        // from the item's prdNo.
                        BaseApi.clearCache(getContext(), "SellerInfoApi_" + ConvertUtil.toString(Long.valueOf(item.prdNo)));
                        BaseApi.clearCache(getContext(), "StoreProductApi_" + ConvertUtil.toString(Long.valueOf(item.prdNo)));
                        hcpView.hideAnimation();
                        adapter.notifyDataSetChanged();
                    }
                    public void apiListenerOnCached(BaseApi api) {}
                });
                // Here the item's productNumber is sent as sellerHmpgNo, while deletes uses
                // FavSellerItem.sellerHmpgNo.
                api.addParam("sellerHmpgNo", item.productNumber);
                api.addParam("mgCustClfCd", "101");
                api.addParam("method", "deleteMytmallFavoriteShop");
                api.execute();
                dialog.dismiss();
            }
        }, R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    protected void deletes() {
        SimpleAlertDialog.show(getContext(), R.string.store_fav, getString(R.string.fav_seller_delete_confirm), R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // remove the selected sellers and collect their ids
                StringBuilder sb = new StringBuilder();
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                // i advances only when nothing was removed, because remove shifts later items
                // down. For [selected, selected, other], index 0 is removed twice, then "other"
                // sits at 0 and i becomes 1.
                for(int i = 0; i < adapter.getItemListCount(); ) {
                    Product product = adapter.getItem(i);
                    if("1".equalsIgnoreCase(product.wholeSaleSellerType)) {
                        adapter.remove(i);
                        if(memberInfo != null && memberInfo.memberInfo != null) {
                            SellerInfoItem.removeFavSeller(memberInfo.memberInfo.favSellers, product);
                            memberInfo.memberInfo.favStore--;
                        }
                        if(sb.length() > 0) {
                            sb.append(",");
                        }
                        // Builds the id list in list order, for example "12,34".
                        sb.append( ((FavSellerItem)product).sellerHmpgNo );
                    } else {
                        i++;
                    }
                }
                // With nothing selected, this returns before any request is sent, before edit mode
                // ends and before the dialog is dismissed.
                if(sb.length() == 0) {
                    return;
                }
                // No listener is given, and the adapter and member cache are already updated
                // before the request is sent. The server's reply therefore does not affect what is
                // shown.
                FavSellerDeleteApi api = new FavSellerDeleteApi(getContext(), null);
                api.addParam("mgCustClfCd", "101");
                api.addParam("method", "deleteMytmallFavoriteShop");
                api.addParam("listChoiceDel", sb.toString(), false);
                api.execute();
                FavSellerApi.clearTimeCache(getContext());
                adapter.notifyDataSetChanged();
                setEmptyResult();
                hcpView.hideAnimation();
                finishEdit();

                ProductUserActivity activity = (ProductUserActivity)getActivity();
                // Without an attached activity, this returns before the activity leaves edit mode
                // and before the dialog is dismissed.
                if(activity == null) return;
                activity.finishEdit(FavSellerFragment.this);

                dialog.dismiss();
            }
        }, R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public boolean canFilter() {
        return false;
    }
}
