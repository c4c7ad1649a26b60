/*
 * Fetches a floor's data from the category floor endpoint, keyed everywhere by the idx parameter:
 * the request name, the cache check and the stored result in AppData. Gson parses the body as
 * ApiResponse of FloorCornerItem.
 */
package id.co.quasalix.mainpage.floorcorner.api;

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

public class FloorCornerApi extends GetApi {

    public FloorCornerApi(Context _context, ApiListener listener) {
        super(_context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/category/floor";
    }

    @Override
    protected String getName() {
        // For example, idx "7" gives "FloorCornerApi_7", so each floor gets its own name.
        String idx = ConvertUtil.toString(getParam("idx"));
        return "FloorCornerApi_" + idx;
    }

    @Override
    protected long getIntervalCache() {
        String idx = ConvertUtil.toString(getParam("idx"));
        FloorCornerItem item = AppData.getInstance(context).getFloorCornerItem(idx);
        // With no stored item or no product list for this idx, force is set; the interval returned
        // is 60 * 60000, that is 3,600,000.
        if (item == null || item.productList == null) {
            force = true;
        }
        return 60 * 60000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        try {
            String idx = ConvertUtil.toString(getParam("idx"));
            FloorCornerItem item = (FloorCornerItem) apiResponse.docs;
            AppData.getInstance(context).setFloorCornerItem(idx, item);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<FloorCornerItem>>() {
        }.getType();
    }
}
