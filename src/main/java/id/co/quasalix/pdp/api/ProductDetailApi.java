/*
 * Fetches one product's detail with a GET keyed by prdNo, parses it into ProductDetailData and
 * stores it in AppData under the same number. setId must run before the request, since that number
 * feeds the query parameter, the request name, the cache lookup and the storage key.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductDetailApi extends GetApi {

    public ProductDetailApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    private String no = "";

    public void setId(String no) {
        this.no = no;
        addParam("prdNo", no);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductDetail.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ProductDetailData>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        // Looks up the stored copy for this number; if none exists or it lacks prdNo, the
        // inherited force flag is set before the interval is returned.
        ProductDetailData data = AppData.getInstance(context).getProductDetailData(no);
        if(data == null || data.prdNo == null) {
            force = true;
        }
        return 3600000;
    }

    @Override
    protected String getName() {
        return "ProductDetailApi_" + no;
    }

    @Override
    protected void onResponse(BaseApi request, ApiResponse response) {
        // An exception from either the cast or the AppData store leads to clearCache instead of
        // propagating.
        try {
            ProductDetailData data = (ProductDetailData) response.response;
            AppData.getInstance(context).setProductDetailData(data, no);
        } catch (Exception e) {
            clearCache();
        }
    }

    @Override
    protected boolean isOldApi() {
        return true;
    }

}
