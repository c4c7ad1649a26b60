/*
 * Adds paging to the base review fragment for two review lists, one for all reviews and one for
 * buyer reviews. Each next-page method reads the total from its count label and derives the next
 * page number from how many items its adapter already holds. It sends a ProductDetailReviewApi
 * request only while fewer items are loaded than that total. On a response it calls removeAll on
 * the adapter with the count of items that come before the returned page, then passes the page's
 * converted docs to setList and refreshes the adapter.
 */
package id.co.quasalix.pdp.detail.review.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.api.ProductDetailReviewApi;
import id.co.quasalix.pdp.api.ProductDetailReviewData;
import id.co.quasalix.pdp.api.ProductDetailReviewType;
import id.co.quasalix.pdp.detail.review.ReviewFragment;
import id.co.quasalix.util.ConvertUtil;

public class ReviewFullFragment extends ReviewFragment {
    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        // The tvReviewOther label and the paging spinner start hidden. The spinner is shown only
        // while a product-review page request is running.
        tvReviewOther.setVisibility(View.GONE);
        nextPageProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void start() {
        super.start();
        // This runs after super.start, so tvReviewOther ends hidden whatever the base start does
        // to it.
        tvReviewOther.setVisibility(View.GONE);
    }

    @Override
    protected void nextProductReviewPage() {
        // The total is parsed from the label's money-formatted text, so the label must hold the
        // plain count. The int cast drops any fraction.
        int productCount = (int)ConvertUtil.moneytoDouble(tvProductCount.getText().toString());
        // Integer division gives the next page number: if ReviewPerPage were 10 and 25 items were
        // loaded, 25 / 10 + 1 = 3.
        int newpage = productAdapter.getItemCount() / ReviewPerPage + 1;
        // When the adapter already holds as many items as the total, no request is sent and the
        // spinner stays hidden.
        if(productAdapter.getItemCount() < productCount) {
            nextPageProgressBar.setVisibility(View.VISIBLE);
            ProductDetailReviewApi api = new ProductDetailReviewApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String error) {
                    // Only the spinner is reset and the list is left unchanged, so the next call
                    // computes and requests the same page again.
                    nextPageProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    nextPageProgressBar.setVisibility(View.GONE);

                    ProductDetailReviewData productDetailReviewData = (ProductDetailReviewData) response.json;

                    // (page - 1) * ReviewPerPage is the number of items before the returned page,
                    // for example 20 for page 3 at 10 per page. It is computed from the page in
                    // the reply, not from the page that was requested.
                    productAdapter.removeAll((productDetailReviewData.page - 1) * ReviewPerPage);
                    productAdapter.setList(getReviewProductData(productDetailReviewData.docs));

                    productAdapter.notifyDataSetChanged();
                }
            });
            api.setType(ProductDetailReviewType.Review);
            api.addParam("page", Integer.toString(newpage));
            api.addParam("prdNo", prdNo);
            // reqType "all" fetches the all-reviews list; nextBuyReviewPage sends "buy" for the
            // buyer list.
            api.addParam("reqType", "all");
            api.execute();
        }
    }

    /**
     * Pages the buyer list the same way, with its total read from tvBuyCount. No spinner is shown,
     * and a failed request is silently ignored.
     */
    @Override
    protected void nextBuyReviewPage() {
        int productCount = (int)ConvertUtil.moneytoDouble(tvBuyCount.getText().toString());
        int newpage = buyAdapter.getItemCount() / ReviewPerPage + 1;
        if(buyAdapter.getItemCount() < productCount) {
            ProductDetailReviewApi api = new ProductDetailReviewApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String error) {
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    ProductDetailReviewData productDetailReviewData = (ProductDetailReviewData) response.json;

                    buyAdapter.removeAll((productDetailReviewData.page - 1) * ReviewPerPage);
                    buyAdapter.setList(getReviewBuyData(productDetailReviewData.docs));

                    buyAdapter.notifyDataSetChanged();
                }
            });
            api.setType(ProductDetailReviewType.Review);
            api.addParam("page", Integer.toString(newpage));
            api.addParam("prdNo", prdNo);
            api.addParam("reqType", "buy");
            api.execute();
        }
    }
}
