/*
 * Fetches the shocking-deals payload and merges it into the ShockingDeals object stored in AppData
 * under the request's dealOption. The idx parameter picks the one category list to replace, so
 * calls for different tabs build up a single object. The shared featured, banner, promo and
 * dealOption fields are overwritten on every response.
 */
package id.co.quasalix.mainpage.deals.shockingdeals.api;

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

public class ShockingDealsApi extends GetApi {
    public ShockingDealsApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/deals/shocking";
    }

    @Override
    protected String getName() {
        // The name combines idx and dealOption, so each tab and option pair gets its own name. For
        // example, idx 3 with dealOption 1 gives "ShockingDealsApi_3_1".
        return "ShockingDealsApi_" + ConvertUtil.toInt(getParam("idx")) + "_" + Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
    }

    @Override
    protected long getIntervalCache() {
        // 3,600,000 ms is one hour.
        return 3600000L;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ShockingDeals>>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        String dealOption = Integer.toString(ConvertUtil.toInt(getParam("dealOption")));
        // Starting from the stored object lets lists fetched for other idx values survive this
        // response.
        ShockingDeals data = AppData.getInstance(context).getShockingDeals(dealOption);
        if (data == null) {
            data = new ShockingDeals();
        }

        ShockingDeals docs = (ShockingDeals) response.docs;
        // Example: idx 3 copies only babyPrd. An idx outside 0 to 9 updates no category list,
        // though the shared fields below are still replaced.
        switch (ConvertUtil.toInt(getParam("idx"))) {
            case 0:
                data.all = docs.all;
                break;
            case 1:
                data.fashionPrd = docs.fashionPrd;
                break;
            case 2:
                data.beautyPrd = docs.beautyPrd;
                break;
            case 3:
                data.babyPrd = docs.babyPrd;
                break;
            case 4:
                data.homePrd = docs.homePrd;
                break;
            case 5:
                data.foodPrd = docs.foodPrd;
                break;
            case 6:
                data.gadgetPrd = docs.gadgetPrd;
                break;
            case 7:
                data.electronicPrd = docs.electronicPrd;
                break;
            case 8:
                data.hobbyPrd = docs.hobbyPrd;
                break;
            case 9:
                data.servicePrd = docs.servicePrd;
                break;
        }

        data.featuredPrd = docs.featuredPrd;
        data.topBanner = docs.topBanner;
        data.promoPrd = docs.promoPrd;
        data.dealOption = docs.dealOption;
        AppData.getInstance(context).setShockingDeals(dealOption, data);
    }
}
