/*
 * Fetches search advertisement texts with a GET, parses the reply as ApiResponse<AdvertiseText>
 * and stores the result in the AppData singleton. Its cache interval is one day, where KeywordApi
 * uses zero.
 */
package id.co.quasalix.productsearch.api.advertise;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class AdvertiseTextApi extends GetApi {

    public AdvertiseTextApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/search/get-ads-txt";
    }

    @Override
    protected String getName() {
        return "AdvertiseText";
    }

    @Override
    protected long getIntervalCache() {
        return DateUtils.DAY_IN_MILLIS;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {
        // The cast relies on getGsonType naming AdvertiseText as the docs type. A null docs is
        // passed to setAdvertiseText unchanged.
        AdvertiseText advertiseText = (AdvertiseText) response.docs;
        AppData.getInstance(context).setAdvertiseText(advertiseText);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<AdvertiseText>>() {
        }.getType();
    }
}
