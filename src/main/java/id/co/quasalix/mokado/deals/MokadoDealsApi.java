/*
 * Fetches the deals list from its own endpoint and stores the parsed result in AppData. It reuses
 * the daily deals request flow for everything else.
 */
package id.co.quasalix.mokado.deals;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;

public class MokadoDealsApi extends DailyDealsApi {

    public MokadoDealsApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/mokado/deals";
    }

    @Override
    protected long getIntervalCache() {
        // Side effect: when nothing is cached, or the cached deals have no items, this sets the
        // inherited force flag before returning the interval.
        DailyDeals cachedDailyDeal = AppData.getInstance(context).getMokadoDeals();
        if (cachedDailyDeal == null || cachedDailyDeal.items == null) {
            force = true;
        }

        // one hour
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        DailyDeals docs;
        // When the docs are not a DailyDeals, the cast throws and the cache is cleared instead of
        // being written.
        try {
            docs = (DailyDeals)apiResponse.docs;
            AppData.getInstance(context).setMokadoDeals(docs);
        } catch (Exception e){
            clearCache();
        }
    }

    @Override
    protected String getName() {
        return "MokadoDealsApi";
    }
}
