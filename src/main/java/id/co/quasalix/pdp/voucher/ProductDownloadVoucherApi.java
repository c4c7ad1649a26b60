/*
 * Sends a coupon download as a JSON POST to the loyalty coupon endpoint on the secure API domain.
 * getGsonType makes the reply parse into ProductDownloadVoucherData. onResponse is empty, so the
 * ApiListener passed to the constructor handles the result.
 */
package id.co.quasalix.pdp.voucher;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductDownloadVoucherApi extends PostApi {

    public ProductDownloadVoucherApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/loyalty/CouponDownloadManagement/downloadSchedulerCouponEncript.do";
    }

    @Override
    protected String getName() {
        return "ProductDownloadVoucherApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ProductDownloadVoucherData>() {
        }.getType();
    }
}
