/*
 * Fetches the detail of one top-up order, named by the ordNo parameter the caller adds, and parses
 * it as an ApiResponse of TopUpPointDetail. onResponse stores the result as the single detail in
 * AppData, which the activity reads on cache hits and on errors.
 */
package id.co.quasalix.myelevenia.benefit.point.pointdetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class TopUpPointDetailApi extends GetApi {

    public TopUpPointDetailApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getTopUpPointDetails";
    }

    @Override
    protected long getIntervalCache() {
        TopUpPointDetail poinResponse = AppData.getInstance(context).getTopUpPointDetail();
        if (poinResponse == null || poinResponse.info == null) {
            this.force = true;
        }
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; a stored detail that is null or lacks info
        // sets force, as happens right after the activity clears it.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        try {
            TopUpPointDetail poinResponse = (TopUpPointDetail) apiResponse.docs;
            AppData.getInstance(context).setTopUpPointDetail(poinResponse);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<TopUpPointDetail>>() {
        }.getType();
    }

    @Override
    protected String getName() {
        return "TopUpDetailApi";
    }
}
