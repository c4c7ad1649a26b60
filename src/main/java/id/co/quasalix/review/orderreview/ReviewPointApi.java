/*
 * Requests review points with a GET request that carries three query parameters: product list,
 * order number and order product sequence. The constructor seeds each parameter with an empty
 * string, and the setters call addParam again with the same key, so each parameter has a value
 * even if its setter is never called. The reply is read as text, with no Gson type, a zero cache
 * interval and an empty onResponse, so only the caller's ApiListener sees the result.
 */
package id.co.quasalix.review.orderreview;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ReviewPointApi extends GetApi {
    public ReviewPointApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
        addParam("prdList", "");
        addParam("ordNo", "");
        addParam("ordPrdSeq", "");
    }

    public void setProductNo(String prdList) {
        addParam("prdList", prdList);
    }

    public void setOrderNo(String ordNo) {
        addParam("ordNo", ordNo);
    }
    public void setOrderSeq(String ordPrdSeq) {
        addParam("ordPrdSeq", ordPrdSeq);
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v3/app/review/get-point.do";
    }

    @Override
    protected Type getGsonType() {
        // No Gson type is given, which matches isText returning true.
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ReviewPointApi";
    }

    @Override
    protected boolean isText() {
        return true;
    }
}
