/*
 * Fetches one page of the member's favourite shops and merges it into the favSellers list cached
 * on MemberInfo. setPage records the page and adds it as a request parameter. onResponse first
 * trims the cached list to the entries of earlier pages, at 10 per page, and then appends the new
 * page. It also stores totalRow as favStore and saves both through AppData.setFavSeller.
 * getIntervalCache allows 24 hours only for page 1 when a cached list already exists. The static
 * helpers read and delete the "FavSellerApi_update" preference.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class FavSellerApi extends GetApi {
    /**
     * Starts at 1. Without setPage, onResponse trims the cached list to 0 entries before
     * appending.
     */
    private int page = 1;

    public FavSellerApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        return "FavSellerApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/shop";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        FavSeller favSeller = (FavSeller)response.docs;
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // When the member has no cached list, a fresh list is used, so the trim below has no
        // effect. Otherwise the member's own list is trimmed in place.
        List<FavSellerItem> list = new LinkedList<>();
        if(memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.favSellers != null) {
            list = memberInfo.memberInfo.favSellers;
        }
        // drop cached entries from the requested page onward (10 per page)
        while(list.size() > (page -1) * 10) {
            list.remove(list.size() - 1);
        }
        // The trim has already run by this point, so a response without docs still leaves the
        // cached list shortened. For page 3, 20 entries are kept.
        if(favSeller == null) {
            return;
        }
        if(memberInfo != null && memberInfo.memberInfo != null && favSeller != null) {
            // totalRow from the server becomes the favourite store count that
            // FavSellerFragment.getTotal reads.
            memberInfo.memberInfo.favStore = favSeller.totalRow;
            // This page's shopList is appended to the trimmed list of earlier pages.
            if(favSeller.shopList != null) {
                list.addAll(favSeller.shopList);
            }
            // The assignment is needed when the fresh list was used, so that it becomes the
            // member's list.
            memberInfo.memberInfo.favSellers = list;
            AppData.getInstance(context).setFavSeller(memberInfo.memberInfo.favSellers, memberInfo.memberInfo.favStore);
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<FavSeller>>(){}.getType();
    }

    public void setPage(int page) {
        this.page = page;
        addParam("page", ConvertUtil.toString(Integer.valueOf(page)));
    }

    public int getPage() {
        return this.page;
    }

    @Override
    protected long getIntervalCache() {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if(memberInfo == null
                || memberInfo.memberInfo == null
                || memberInfo.memberInfo.favSellers == null
                || page > 1) return 0;
        // Returns 24 × 60 × 60 × 1000 = 86,400,000 ms. Any page after the first, or a missing
        // cached list, returns 0.
        return 24 * 60 * 60 * 1000;
    }

    public static void clearTimeCache(Context context) {
        Preference.getInstance(context).delete("FavSellerApi_update");
    }

    public static boolean isEmptyCache(Context context) {
        // Returns true when the stored "FavSellerApi_update" value is above zero.
        return Preference.getInstance(context).getLong("FavSellerApi_update") > 0;
    }
}
