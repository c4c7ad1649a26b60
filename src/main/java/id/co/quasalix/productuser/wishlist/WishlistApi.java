/*
 * Fetches one page of the member's wishlist with a GET request, optionally filtered by status.
 * Unfiltered pages are merged into the wishlist kept on the cached member info. setPage and
 * setStatus add the query parameters, so they must run before the request goes out. The page
 * number also sets the cache interval and the point where each page is merged.
 */
package id.co.quasalix.productuser.wishlist;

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

public class WishlistApi extends GetApi {

  private String status;
  /**
   * One-based page number; onResponse counts pages as 10 items each when it merges them.
   */
  private int page = 1;

  public WishlistApi(Context c, ApiListener l) {
    super(c, l);
  }

  protected String getUrl() {
    return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/wishlist";
  }

  public int getPage() {
    return page;
  }

  public void setPage(int page) {
    this.page = page;
    addParam("currPage", ConvertUtil.toString(page));
  }

  public void setStatus(String status) {
    this.status = status;
    if (status != null) {
      // A null status adds no parameter, so the response is merged into the stored wishlist.
      addParam("wishStatus", status);
    }
  }

  protected String getName() {
    if (this.status == null) {
      return "WishlistApi";
    } else {
      return "WishlistApi_" + status;
    }
  }

  /**
   * Filtered requests are never cached. An unfiltered first page is cached for 25,200,000 ms only
   * once a wishlist is already stored on the member info; any other case returns 0.
   */
  @Override protected long getIntervalCache() {
    if (this.status != null && status.length()>0) {
      return 0;
    }

    MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

    if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.wishlists != null && this.page <= 1) {
      // 7 hours
      return 25200000L;
    }

    return 0;
  }

  @Override protected void onResponse(BaseApi api, ApiResponse result) {
    // Filtered results leave the stored wishlist untouched.
    if (this.status != null && status.length()>0) {
      return;
    }

    Wishlist docs = (Wishlist) result.docs;
    MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
    // Starts empty when no member wishlist exists; otherwise the stored list itself is edited in
    // place.
    List<ProductWishList> originWishlist = new LinkedList<>();
    if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.wishlists != null) {
      originWishlist = memberInfo.memberInfo.wishlists;
    }

    // Drops this page and everything after it before appending, so reloading a page replaces it.
    // For page 3 the list is cut to 20 items and the new page is appended; page 1 clears it.
    while (originWishlist.size() > (this.page - 1) * 10) {
      originWishlist.remove(originWishlist.size()-1);
    }
    if (docs.productList != null) {
      originWishlist.addAll(docs.productList);
    }
    // Without member info the merged list is discarded.
    if (memberInfo != null && memberInfo.memberInfo != null) {
      memberInfo.memberInfo.wishlists = originWishlist;
      AppData.getInstance(context).setWishlist(memberInfo.memberInfo.wishlists);
    }
  }

  @Override protected Type getGsonType() {
    return new TypeToken<ApiResponse<Wishlist>>() {
    }.getType();
  }

  /**
   * Deletes the stored WishlistApi_update preference value.
   */
  public static void clearTimeCache(Context c) {
    Preference.getInstance(c).delete("WishlistApi_update");
  }

  /**
   * True when that stored value is above 0.
   */
  public static boolean isEmptyCache(Context c) {
    return Preference.getInstance(c).getLong("WishlistApi_update") > 0;
  }
}
