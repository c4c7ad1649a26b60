/*
 * Runs the daily deals request against the mokado endpoint and reuses DailyDeals as the payload
 * type. Results are cached in AppData's separate mokado entries, keyed by deal option. It
 * overrides every hook that DailyDealsApi overrides: URL, name, cache interval, response handling
 * and Gson type.
 */
package id.co.quasalix.mainpage.deals.mokado;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class MokadoDealsApi extends DailyDealsApi {
    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/deals/mokado";
    }

    @Override
    protected String getName() {
        // The prefix differs from DailyDealsApi_, so the two APIs never share a name for the same
        // option.
        return "MokadoDealsApi_" + Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
    }

    public MokadoDealsApi(Context context, ApiListener listener){
        super(context, listener);
    }

    @Override
    protected long getIntervalCache() {
        String dealOption = Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
        DailyDeals item = AppData.getInstance(context).getMokadoDeals(dealOption);
        // Sets force when the mokado cache for this option is empty or has no item list.
        if (item == null || item.items == null)
            force = true;
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            DailyDeals dailyDeals = (DailyDeals) response.docs;
            String dealOption = Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
            // The payload goes to the mokado entries, so daily deals cached under the same option
            // are left untouched.
            AppData.getInstance(context).setMokadoDeals(dealOption, dailyDeals);
        }catch(Exception e){
            // On a failed cast or store, the cache is cleared rather than left holding stale data.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<DailyDeals>>() {}.getType();
    }
}
