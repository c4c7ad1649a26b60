/*
 * Loads recommended products for one home section through two chained requests. BiodataApi first
 * supplies the member number, which is empty when there is no biodata or the request fails. That
 * number is sent as memNo to RecommendationProductApi. Its result, from the AppData cache or a
 * fresh response, is converted into Product objects. These go to the view with the section data,
 * but only while the view is attached.
 */
package id.co.quasalix.mainpage.home.emarsys;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;

import java.util.LinkedList;
import java.util.List;

public class EmarsysProductListPresenter extends BasePresenter<IEmarsysProductListContract.IEmarsysProductListView> implements IEmarsysProductListContract.IEmarsysProductListPresenter {

    EmarsysProductListPresenter(IEmarsysProductListContract.IEmarsysProductListView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadData(BaseHomeData baseHomeData, boolean reload) {
        new BiodataApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                BiodataDetail ps = AppData.getInstance(context).getBiodataDetail();
                // Falls back to an empty member number when the biodata or its details are
                // missing.
                String mem_no = ps == null || ps.details == null ? "" : ps.details.memNO;
                loadData(baseHomeData, reload, mem_no);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                BiodataDetail ps = (BiodataDetail) apiResponse.docs;
                String mem_no = ps == null || ps.details == null ? "" : ps.details.memNO;
                loadData(baseHomeData, reload, mem_no);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String reason) {
                // A biodata failure still goes on to the recommendation request, just without a
                // member number.
                loadData(baseHomeData, reload, "");
            }
        }).execute();

    }

    /**
     * Second stage, run once the member number is known; it is sent as the memNo query parameter.
     */
    private void loadData(BaseHomeData baseHomeData, boolean reload, String memNO) {
        RecommendationProductApi ps = new RecommendationProductApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                RecommendationProductList list = AppData.getInstance(context).getRecommendationProduct();
                setData(baseHomeData, list);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // This API is parsed straight into a RecommendationProductList, so the result is
                // in json, not docs.
                RecommendationProductList list = (RecommendationProductList) apiResponse.json;
                setData(baseHomeData, list);
            }

            // On failure nothing is passed to the view, so onLoaded does not run and the section
            // keeps its current state.
            @Override
            public void apiListenerOnError(BaseApi api, String reason) {

            }
        });

        ps.addParam("memNo", memNO);
        ps.execute(reload);
    }

    private void setData(BaseHomeData baseHomeData, RecommendationProductList list) {
        // Either request may finish after the view detached, so the view is only updated while
        // attached.
        if (!isAttached()) {
            return;
        }

        // convert product first
        List<Product> data = new LinkedList<>();
        // A null list or null content yields an empty list, which makes the view hide itself.
        if (list != null && list.msgContent != null) {
            for (RecommendationProduct recommendationProduct : list.msgContent) {
                Product product = new Product();
                // Each recommendation becomes a new Product through Product.copy, keeping the
                // service's order.
                product.copy(recommendationProduct);

                data.add(product);
            }
        }

        view.onLoaded(data, baseHomeData);
    }
}
