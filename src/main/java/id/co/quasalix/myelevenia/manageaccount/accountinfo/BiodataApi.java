/*
 * Fetches the member profile with a GET request and keeps the parsed BiodataDetail in AppData,
 * where AccountInfoFragment reads it for cached results.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class BiodataApi extends GetApi {

    public BiodataApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "BiodataApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getMemInfo";
    }

    @Override
    protected long getIntervalCache() {
        // force a fetch when nothing is stored yet
        BiodataDetail biodataDetail = AppData.getInstance(context).getBiodataDetail();
        // As a side effect, a network fetch is forced when AppData holds no profile, or one
        // without details, whatever the interval returned.
        if(biodataDetail == null || biodataDetail.details == null) {
            force = true;
        }
        return 604800000L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        try {
            BiodataDetail biodataDetail = (BiodataDetail) apiResponse.docs;
            // If the cast or the store throws, the cache is cleared rather than keeping a response
            // that could not be stored.
            AppData.getInstance(context).setBiodataDetail(biodataDetail);
        } catch (Exception e){
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        // Makes docs a BiodataDetail, which matches the casts here and in AccountInfoFragment.
        return new TypeToken<ApiResponse<BiodataDetail>>(){}.getType();
    }
}
