/*
 * Fetches one page of top-100 products for a category and keeps the first page in the AppData
 * cache. The constructor sets the "limit" param from the preload settings. The caller adds "catId"
 * and "page" before executing. getIntervalCache decides how long a cached page stays valid, and it
 * raises the inherited force flag when nothing is cached for the category. onResponse stores only
 * page 1, so later pages reach the screen but are never cached.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class Top100Api extends GetApi {

    public Top100Api(Context context, ApiListener apiListener) {
        super(context, apiListener);

        Preload preload = AppData.getInstance(context).getPreload();
        // Used when preload or its setting or limit part is missing.
        String limit = "30";
        if (preload != null && preload.setting != null && preload.setting.limit != null) {
            limit = Integer.toString(preload.setting.limit.top100);
        }
        addParam("limit", limit);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v3/app/top100";
    }

    @Override
    protected String getName() {
        // The name carries the category id, so each category gets its own name; catId 12 gives
        // "Top100Api_12".
        if (params == null) return "Top100Api";
        return "Top100Api_" + ConvertUtil.toString(params.get("catId"));
    }

    @Override
    protected long getIntervalCache() {
        int page = ConvertUtil.toInt(params.get("page"));
        // Pages after the first get a zero interval, matching onResponse, which never caches them.
        if (page > 1) {
            return 0;
        }

        String categoryId = ConvertUtil.toString(getParams().get("catId"));
        List<Product> list = AppData.getInstance(context).getTop100(categoryId);
        // Sets the inherited force flag when AppData holds no list yet for this category.
        if (list == null) {
            force = true;
        }

        Preload preload = AppData.getInstance(context).getPreload();
        int cacheSecond = 0;
        if (preload != null && preload.cache != null) {
            cacheSecond = preload.cache.home;
        }
        // cache.home is taken as minutes: 5 gives 300000 ms, and zero or less falls back to 3
        // minutes (180000 ms). The 1000L keeps the product in long arithmetic.
        if (cacheSecond <= 0) return 1000 * 60 * 3;
        return 1000L * 60 * cacheSecond;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        Map<String, String> params = api.getParams();
        String categoryId = ConvertUtil.toString(params.get("catId"));
        int page = ConvertUtil.toInt(params.get("page"));
        if (page > 1) {
            return;
        }
        try {
            List<Product> list = (List<Product>) response.docs;
            AppData.getInstance(context).setTop100(categoryId, list);
        }catch (OutOfMemoryError error){
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<List<Product>>>(){}.getType();
    }
}
