/*
 * Defines the POST request that submits a content report to the secure domain's reporting
 * endpoint, with no cache interval and a text reply. Callers add form parameters, execute it, and
 * handle the outcome in the ApiListener they pass in.
 */
package id.co.quasalix.pdp.detail.review;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ReviewReportApi extends PostApi {
    public ReviewReportApi(Context context, ApiListener listener) {
        super(context, listener);
    }
    @Override
    protected Type getGsonType() {
        return null;
    }
    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/myelevenia/insertContentsReporting.do";
    }
    @Override
    protected String getName() {
        return "ReviewReportApi";
    }
    @Override
    protected long getIntervalCache() {
        return 0;
    }
    @Override
    protected boolean isText() {
        return true;
    }
    /**
     * Left empty; the report dialog reacts through its own listener callbacks.
     */
    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }
}
