/*
 * Describes the GET request for the bank lookup list. The response is wrapped in ApiResponse with
 * the Banks payload in docs, and onResponse copies it into AppData. getIntervalCache sets a
 * one-day cache but forces a fresh request whenever AppData holds no bank list yet.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class BanksApi extends GetApi {

    public BanksApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "BanksApi";
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        // Any exception while casting docs or storing the list is swallowed, and clearCache is
        // called instead.
        try {
            Banks result = (Banks) apiResponse.docs;
            AppData.getInstance(context).setBanks(result);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        // Unlike the POST APIs in this package, the payload sits inside an ApiResponse wrapper and
        // is read from docs.
        return new TypeToken<ApiResponse<Banks>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        // The group code is fixed in the query string, so every call asks for the same lookup
        // group.
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/lookup/bankList?groupCode=SY003";
    }

    @Override
    protected long getIntervalCache() {
        // No cached bank list yet: force a fresh request
        Banks banks = AppData.getInstance(context).getBanks();
        if (banks == null || banks.banks == null)
            force = true;
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
        return 24 * 60 * 60 * 1000;
    }
}
