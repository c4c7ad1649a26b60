/*
 * GET request for a store's products, paged and filtered by pageNum, sortCd and lctgrNo, and named
 * by memNo. Only the default view (first page, sort code NP, no category) is stored in AppData,
 * and getIntervalCache returns a nonzero interval only for that view once products are cached.
 * Every first-page response gets an All category inserted at index 0 before the default-view
 * check.
 */
package id.co.quasalix.sellerstore.product;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class StoreProductApi extends GetApi {
    public StoreProductApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/seller/store/products";
    }

    @Override
    protected String getName() {
        return "StoreProductApi_" + getParam("memNo");
    }

    @Override
    protected long getIntervalCache() {
        int pageNum = ConvertUtil.toInt(getParam("pageNum"));
        String sortCd = ConvertUtil.toString(getParam("sortCd"));
        String lctgrNo = ConvertUtil.toString(getParam("lctgrNo"));
        // Example: pageNum 1, sortCd np and an empty lctgrNo qualify, since the sort check ignores
        // case; pageNum 2 or any category code falls through to return 0.
        if(pageNum <= 1 && "NP".equalsIgnoreCase(sortCd) && lctgrNo.length() <= 0){
            String memNo = ConvertUtil.toString(getParam("memNo"));
            SellerStoreData data = AppData.getInstance(context).getSellerStoreData(memNo);
            if(data != null && data.storeProduct != null && data.storeProduct.productData != null &&
                    data.storeProduct.productData.products != null){
                // 3*60*60*1000 = 10,800,000 ms, three hours, given only when AppData already holds
                // products for this seller.
                return 3*60*60*1000;
            }
        }
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            int pageNum = ConvertUtil.toInt(getParam("pageNum"));
            String sortCd = ConvertUtil.toString(getParam("sortCd"));
            String lctgrNo = ConvertUtil.toString(getParam("lctgrNo"));
            // Only the first page of the default view is stored in AppData.
            if(pageNum > 1) return;

            StoreProduct storeProduct = (StoreProduct) response.docs;
            StoreProductCategoryItem allCategory = new StoreProductCategoryItem();
            // The empty code matches the empty lctgrNo that marks the unfiltered view.
            allCategory.code = "";
            allCategory.name = "All";
            // Runs for every first-page response, before the default-view check, so a null
            // categories list throws and ends in the catch.
            storeProduct.categories.add(0, allCategory);
            if("NP".equalsIgnoreCase(sortCd) && lctgrNo.length() <= 0) {
                AppData.getInstance(context).setSellerStoreProduct(storeProduct, getParam("memNo"));
            }
        }catch (Exception | OutOfMemoryError e){
            // A null docs, a null categories list or an out-of-memory error clears this request's
            // cache.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<StoreProduct>>(){}.getType();
    }
}
