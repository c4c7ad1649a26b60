/*
 * Gets the stored pulse numbers with a GET request and parses the reply as an ApiResponse wrapping
 * HistoryPulsaData. Only the docs part is written to AppData as the pulse history. The one-hour
 * interval, 3,600,000 ms, sets how long a cached reply can be reused.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class HistoryApi extends GetApi {

    public HistoryApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/pulsa/getHistNumber.do";
    }

    @Override
    protected String getName() {
        return "HistoryApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The payload sits in docs, not json, because of the wrapped Gson type below.
        HistoryPulsaData docs = (HistoryPulsaData)response.docs;
        AppData.getInstance(context).setPulseHistory(docs);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<HistoryPulsaData>>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 60 * 60 * 1000;
    }
}
