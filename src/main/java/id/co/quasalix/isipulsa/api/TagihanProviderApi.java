/*
 * Fetches the list of bill companies through OperatorApi and keeps it in AppData as one shared
 * entry. getIntervalCache raises force when that entry is missing, or its billList is null or
 * empty, and returns a one-day interval. onResponse replaces the entry with each parsed
 * TagihanProvider.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class TagihanProviderApi extends OperatorApi {

    public TagihanProviderApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getBillList.do";
    }

    @Override
    protected long getIntervalCache() {
        TagihanProvider tagihanProvider = AppData.getInstance(context).getTagihanProvider();
        // An empty list counts as missing: a billList of size 0 raises force just like null.
        if (tagihanProvider == null || tagihanProvider.billList == null || tagihanProvider.billList.size() == 0) {
            force = true;
        }
        // one day
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // A failed cast or AppData error clears the cache instead of storing a result.
            TagihanProvider tagihanPLN = (TagihanProvider) response.json;
            AppData.getInstance(context).setTagihanProvider(tagihanPLN);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<TagihanProvider>() {
        }.getType();
    }

    @Override
    protected String getName() {
        return "TagihanProviderApi";
    }

    @Override
    protected String group() {
        return "800";
    }
}
