/*
 * Fetches the user's my-views list through a GET request to the myviews endpoint. getGsonType
 * makes the response docs deserialize as MyViewData. onResponse merges each returned product into
 * the MyViewList cached in AppData and writes the list back. The base API class decides when these
 * hooks run.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productuser.myviews.cache.MyViewData;
import id.co.quasalix.productuser.myviews.cache.MyViewList;

import java.lang.reflect.Type;

public class MyViewApi extends GetApi {

    public MyViewApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/menu/myviews";
    }

    @Override
    protected String getName() {
        return "MyViewApi";
    }

    @Override
    protected long getIntervalCache() {
        // 60 * 60 * 1000 is 3,600,000, computed as int and widened to long; the base class decides
        // how this interval drives caching.
        return 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        MyViewData products = (MyViewData)response.docs;
        if (products != null) {
            MyViewList myViewList = AppData.getInstance(context).getMyViewList();
            // When nothing is cached yet, a new list lets the first response seed the store;
            // otherwise update merges each product into the entries already held.
            if (myViewList == null) {
                myViewList = new MyViewList();
            }
            for (Product product : products.myviews) myViewList.update(product);
            AppData.getInstance(context).setMyViewList(myViewList);
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MyViewData>>(){}.getType();
    }

}
