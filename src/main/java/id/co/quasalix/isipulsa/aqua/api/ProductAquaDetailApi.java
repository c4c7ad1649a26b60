/*
 * Fetches the detail of one Aqua product by its id and stores it in AppData under that same id,
 * with an hour-long cache interval. Call setPrdId before the request runs, because the id feeds
 * both the request parameter and the name.
 */
package id.co.quasalix.isipulsa.aqua.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class ProductAquaDetailApi extends GetApi {
    private String prdId;

    public ProductAquaDetailApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    /**
     * Keeps the id for getName and for the AppData key, and also adds it as the prdId request
     * parameter.
     */
    public void setPrdId(String prdId) {
        this.prdId = prdId;
        addParam("prdId", prdId);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getAquaProductDetail.do";
    }

    @Override
    protected String getName() {
        // Adding the id gives each product its own name; for example, prdId 123 gives
        // ProductAquaDetailApi_123.
        return "ProductAquaDetailApi_" + ConvertUtil.toString(prdId);
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        ProductAquaDetail productAquaDetail = (ProductAquaDetail) response.json;
        // The id string used here is the same one used in getName, so details for different
        // products are stored under separate keys.
        AppData.getInstance(context).setAquaProduct(productAquaDetail, ConvertUtil.toString(prdId));
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ProductAquaDetail>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // 1000*60*60 = 3,600,000, which is one hour in milliseconds.
        return 1000 * 60 * 60;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
