/*
 * Requests the member's point details, which Gson parses as an ApiResponse of Poin. Only requests
 * with page at most 1 and sortCode "0" are cached: getIntervalCache gives them an interval and
 * onResponse stores their Poin in AppData, while any other page or sort gets 0 and is not stored.
 * A stored Poin that is missing, or lacks limitSelPntAmt, sets the inherited force flag.
 */
package id.co.quasalix.myelevenia.benefit.point.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class HistoryPointApi extends GetApi {

    public HistoryPointApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
        // Default sort; getIntervalCache and onResponse compare it with "0" case-insensitively.
        this.addParam("sortCode", "0");
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getPointDetails";
    }

    @Override
    protected long getIntervalCache() {
        int page = ConvertUtil.toInt(getParam("page"));
        if (page > 1) {
            return 0;
        }

        String sortCode = getParam("sortCode");
        if (!"0".equalsIgnoreCase(sortCode)) {
            return 0;
        }
        Poin poinApiResponse = AppData.getInstance(context).getPoin();
        if (poinApiResponse == null || poinApiResponse.limitSelPntAmt == null) {
            this.force = true;
        }
        // 30 × 60 × 1000 = 1,800,000, thirty minutes in milliseconds; page "2" or sortCode "1"
        // already returned 0 above.
        return 30 * 60 * 1000;
    }

    public String getType() {
        return "0";
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        int page = ConvertUtil.toInt(getParam("page"));
        if (page > 1) {
            return;
        }

        String sortCode = getParam("sortCode");
        if (!"0".equalsIgnoreCase(sortCode)) {
            return;
        }

        try {
            // getGsonType makes docs a Poin; if the cast fails, clearCache runs and AppData keeps
            // its old value.
            Poin poinApiResponse = (Poin) apiResponse.docs;
            AppData.getInstance(context).setPoin(poinApiResponse);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Poin>>() {
        }.getType();
    }

    @Override
    protected String getName() {
        return "PoinApi";
    }
}
