/*
 * Posts a review report to the member reporting endpoint and reads the reply as plain text, with
 * no Gson type and a cache interval of zero. onResponse does nothing, so callers learn the outcome
 * only through the ApiListener they pass in.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ReviewReportApi extends PostApi {
    public ReviewReportApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/insertContentsReporting.do";
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ReviewReportApi";
    }
}
