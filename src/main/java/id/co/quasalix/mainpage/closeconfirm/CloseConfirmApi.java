/*
 * Issues a GET for the banners shown in the close-app confirmation, and BaseApi caches the result
 * for an hour. The reply is parsed by Gson as ApiResponse<CloseConfirmBanner>, and its docs are
 * stored in AppData, where the close dialog reads them.
 */
package id.co.quasalix.mainpage.closeconfirm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;

import java.lang.reflect.Type;

public class CloseConfirmApi extends GetApi {
    public CloseConfirmApi(Context context, ApiListener listener){
        super(context, listener);
    }

    @Override
    protected String getUrl(){
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/banner/close";
    }

    @Override
    protected String getName(){
        return "CloseConfirmApi";
    }

    // one hour
    @Override
    protected long getIntervalCache(){
        // 60 × 60 × 1000 = 3600000 milliseconds.
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        // This cast holds because getGsonType declares docs as CloseConfirmBanner.
        CloseConfirmBanner closeConfirmBanner = (CloseConfirmBanner)apiResponse.docs;
        AppData.getInstance(context).setCloseConfirmBanner(closeConfirmBanner);
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // docs as a CloseConfirmBanner instead of a plain map.
        Type type = new TypeToken<ApiResponse<CloseConfirmBanner>>() {}.getType();
        return type;
    }
}
