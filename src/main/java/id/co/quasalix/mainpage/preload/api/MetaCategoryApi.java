/*
 * GET request for the category metadata list, cached for seven days with the emergency check
 * turned off. On response, the parsed list is stored in AppData through setMetaCategory.
 */
package id.co.quasalix.mainpage.preload.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.List;

public class MetaCategoryApi extends GetApi {
    public MetaCategoryApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected boolean isCheckEmergency() {
        return false;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/category/meta";
    }

    @Override
    protected void onResponse(BaseApi apiBase, ApiResponse apiResponse) {
        // This unchecked cast holds because getGsonType declares docs as List<MetaCategory>; a
        // null docs stays null.
        List<MetaCategory> cats = (List<MetaCategory>) apiResponse.docs;
        AppData.getInstance(context).setMetaCategory(cats);
    }



    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken keeps the nested generic, so Gson builds MetaCategory elements
        // instead of generic maps.
        return new TypeToken<ApiResponse<List<MetaCategory>>>(){}.getType();
    }




    @Override
    protected long getIntervalCache() {
        // seven days
        return 604800000L;
    }

    @Override
    protected String getName() {
        return "MetaCategoryGsonApi";
    }
}
