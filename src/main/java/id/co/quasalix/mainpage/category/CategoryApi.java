/*
 * Fetches the category tree from the secure API domain and stores the parsed list in AppData. It
 * reuses MetaCategoryApi's request flow, overriding only the address, the Gson type that shapes
 * the response, the name and what is done with the parsed docs.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;

import java.lang.reflect.Type;
import java.util.List;

public class CategoryApi extends MetaCategoryApi {
    public CategoryApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/category/tree";
    }

    @Override
    protected void onResponse(BaseApi mThis, ApiResponse response) {
        // Unchecked cast; it holds because getGsonType describes docs as a List of MetaCategory.
        List<MetaCategory> list = (List<MetaCategory>)response.docs;
        AppData.getInstance(context).setCategory(list);
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime so Gson can
        // build the list of MetaCategory objects.
        return new TypeToken<ApiResponse<List<MetaCategory>>>(){}.getType();
    }

    @Override
    protected String getName() {
        return "CategoryGsonApi";
    }
}
