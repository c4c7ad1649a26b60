/*
 * Requests one product's detail with a GET keyed by a seq parameter. The body is parsed directly
 * as PulseDetail, not inside an ApiResponse wrapper. Nothing is kept here: the cache interval is
 * zero and onResponse is empty, so no AppData entry is written.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class PulseDetailApi extends GetApi {

    public PulseDetailApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getProductDetail.do";
    }

    /**
     * Adds the given seq value to the request parameters under the name seq.
     */
    public void setSeq(String seq) {
        addParam("seq", seq);
    }

    @Override
    protected Type getGsonType() {
        // The bare PulseDetail type is used, unlike the ApiResponse wrapper in PulsaBannerApi.
        return new TypeToken<PulseDetail>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected String getName() {
        return "PulseDetailApi";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
