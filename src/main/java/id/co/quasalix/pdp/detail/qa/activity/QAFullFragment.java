/*
 * Shows the full Q&A list with paging and without the preview extras. It reuses QAFragment's
 * setup, hides its "other questions" and "ask" views, and overrides nextPage to fetch further
 * pages from ProductDetailReviewApi with type QA. The result replaces the adapter contents from
 * the page's offset onward. nextPageProgressBar is visible only while a request is in flight.
 */
package id.co.quasalix.pdp.detail.qa.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.api.ProductDetailReviewApi;
import id.co.quasalix.pdp.api.ProductDetailReviewData;
import id.co.quasalix.pdp.api.ProductDetailReviewType;
import id.co.quasalix.pdp.detail.qa.QAFragment;
import id.co.quasalix.pdp.detail.review.ReviewFragment;
import id.co.quasalix.util.ConvertUtil;

public class QAFullFragment extends QAFragment {
    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        tvQAOther.setVisibility(View.GONE);
        tvQuestion.setVisibility(View.GONE);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    protected void nextPage() {
        // getTotal() is parsed through ConvertUtil.moneytoDouble and truncated to int. Paging
        // stops once the adapter holds at least that many items.
        int total_ = (int) ConvertUtil.moneytoDouble(getTotal());
        // The next page is 1-based from the current count. For example, 10 items with 5 per page
        // gives page 3, and 7 items gives page 2, so a partly filled page is requested again.
        int newpage = qaAdapter.getItemCount() / ReviewFragment.ReviewPerPage + 1;
        if (qaAdapter.getItemCount() < total_) {
            nextPageProgressBar.setVisibility(View.VISIBLE);
            ProductDetailReviewApi api = new ProductDetailReviewApi(getContext(), new ApiListener() {

                @Override
                public void apiListenerOnError(BaseApi api, String message) {
                    nextPageProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    ProductDetailReviewData productDetailReviewData = (ProductDetailReviewData) response.json;
                    int currentPage = productDetailReviewData.page;
                    // The offset where the returned page begins is (page - 1) * ReviewPerPage, so
                    // page 3 gives 10. It is passed to removeAll before that page's docs are set
                    // on the adapter.
                    qaAdapter.removeAll((currentPage - 1) * ReviewFragment.ReviewPerPage);
                    qaAdapter.setList(QAFragment.getQAData(productDetailReviewData.docs));
                    qaAdapter.notifyDataSetChanged();
                }
            });

            api.setType(ProductDetailReviewType.QA);
            api.addParam("page", Integer.toString(newpage));
            api.addParam("prdNo", prdNo);
            api.execute();
        }
    }
}
