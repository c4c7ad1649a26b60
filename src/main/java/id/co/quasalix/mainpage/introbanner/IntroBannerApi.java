/*
 * Gives GetApi the endpoint, Gson type, one-day cache interval and name for the intro banner
 * request. When a response arrives, the parsed IntroBanner is saved in the AppData singleton.
 */
package id.co.quasalix.mainpage.introbanner;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class IntroBannerApi extends GetApi {
    public IntroBannerApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/banner/intro";
    }

    @Override
    protected void onResponse(BaseApi apiBase, ApiResponse apiResponse) {
        // The cast holds because getGsonType declares docs as IntroBanner.
        IntroBanner introBanner = (IntroBanner) apiResponse.docs;
        AppData.getInstance(context).setIntroBanner(introBanner);
    }



    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
        // ApiResponse whose docs is an IntroBanner.
        return new TypeToken<ApiResponse<IntroBanner>>(){}.getType();
    }




    @Override
    protected long getIntervalCache() {
        // one day
        return 86400000L;
    }

    @Override
    protected String getName() {
        return "Intro Banner";
    }
}
