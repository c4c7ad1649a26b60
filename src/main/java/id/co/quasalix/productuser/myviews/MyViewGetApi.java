/*
 * Fetches up to 20 recently viewed products and rebuilds the cached viewed list from them, reusing
 * replies for an hour. Each item's isWishList flag becomes the "1" or "0" string that the adapter
 * and fragment compare against.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.productuser.wishlist.ProductWishList;
import id.co.quasalix.productuser.wishlist.Wishlist;

import java.lang.reflect.Type;

public class MyViewGetApi extends GetApi {
    public MyViewGetApi(Context context, ApiListener listener) {
        super(context, listener);
        addParam("maxSize", "20");
    }
    @Override protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/views/interestViewHistList.do";
    }
    @Override protected String getName() {
        return "MyViewGetApi";
    }
    @Override protected long getIntervalCache() {
        // One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
        return 1000 * 60 * 60;
    }
    @Override protected void onResponse(BaseApi api, ApiResponse response) {
        Wishlist data = (Wishlist) response.docs;
        // A reply without a product list leaves the existing cache untouched.
        if (data == null || data.productList == null)
            return;
        // A new list is built on each reply, so items missing from the reply drop out of the
        // cache.
        MyViewList dataList = new MyViewList();
        for (ProductWishList wishlist : data.productList) {
            wishlist.alreadySubmitWishListCount = wishlist.isWishList ? "1" : "0";
            dataList.update(wishlist);
        }
        AppData.getInstance(context).setMyViewList(dataList);
    }
    @Override protected Type getGsonType() {
        // Gson parses the reply as an ApiResponse wrapping a Wishlist, which onResponse reads back
        // through response.docs.
        return new TypeToken<ApiResponse<Wishlist>>() {
        }.getType();
    }
}
