/*
 * Fetches daily deals over GET and caches the parsed payload in AppData, keyed by the deal option
 * parameter. Gson parses the body as ApiResponse<DailyDeals> through getGsonType, and onResponse
 * casts its docs to DailyDeals before storing them. getIntervalCache returns a one-hour interval,
 * but it also sets the inherited force flag when nothing, or no item list, is cached for the
 * current option.
 */
package id.co.quasalix.mainpage.deals.dailydeals.api;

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

public class DailyDealsApi extends GetApi {
    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/deals/daily";
    }

    @Override
    protected String getName() {
        // The option is appended as an integer, so each option gets its own name; for example,
        // option "3" gives DailyDealsApi_3.
        return "DailyDealsApi_" + Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
    }

    public DailyDealsApi(Context context, ApiListener listener){
        super(context, listener);
    }

    @Override
    protected long getIntervalCache() {
        String dealOption = Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
        DailyDeals item = AppData.getInstance(context).getDailyDeals(dealOption);
        // An entry without items counts as missing, so a partial cache still triggers force.
        if (item == null || item.items == null)
            force = true;
        // 3600000 ms is one hour.
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            DailyDeals dailyDeals = (DailyDeals) response.docs;
            String dealOption = Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
            AppData.getInstance(context).setDailyDeals(dealOption, dailyDeals);
        }catch(Exception e){
            // Any failure, such as docs that are not a DailyDeals, clears the cache instead of
            // storing the payload.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<DailyDeals>>() {}.getType();
    }
}
