/*
 * Shows a pager of photo reviews for a product, with a "see all" link that carries the review
 * count. setData hides the view when the product has no reviews. Otherwise it starts two requests:
 * one for photo reviews, which fill the pager, and one for bought reviews, which are kept only for
 * the link. The optional ReviewQATotalListener learns the review total from the photo reply, or
 * "0" on error.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductReviewApi;
import id.co.quasalix.pdp.api.ProductReviewData;
import id.co.quasalix.pdp.qa.ReviewQATotalListener;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class ProductReviewView extends FrameLayout {

    private ViewPager pager;
    private TextView tvMore;
    private List<ReviewData> productReviews;
    private ProductReviewData productReviewData;
    /**
     * Filled by the bought-review reply; until that reply arrives, the link passes null for this
     * list.
     */
    private ProductReviewData boughtReviewData;
    private ReviewQATotalListener listener;

    public ProductReviewView(Context context) {
        super(context);
        init();
    }

    public ProductReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_pdp_review, this);
        if(isInEditMode()) return;
        setVisibility(GONE);

        pager = view.findViewById(R.id.pager);
        tvMore = view.findViewById(R.id.tvMore);
    }

    public void setListener(ReviewQATotalListener listener) {
        this.listener = listener;
    }

    public void setData(final ProductDetailData productDetailData, boolean reload) {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These fields are read at click time, so a click made after the bought-review
                // reply passes its reviews.
                ReviewProductActivity.open(getContext(), productDetailData, productReviewData != null ? productReviewData.userReviews : null, boughtReviewData != null ? boughtReviewData.userReviews : null, "product");
            }
        });

        // Parsed with ConvertUtil.toInt; a count of 0 hides the view and sends no requests. For
        // example, "12" makes the view visible and sets the label to "LIHAT SEMUA (12)".
        int reviewCnt = ConvertUtil.toInt(productDetailData.reviewCnt);
        setVisibility(reviewCnt == 0 ? GONE : VISIBLE);
        if(reviewCnt == 0) return;
        tvMore.setText(String.format("LIHAT SEMUA (%s)", productDetailData.reviewCnt));

        loadData(productDetailData, reload);
        loadBoughtReview(productDetailData, reload);
    }

    private void loadData(final ProductDetailData productDetailData, boolean reload) {
        ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi base) {}

            @Override
            public void apiListenerOnError(BaseApi base, String message) {
                if(listener != null) {
                    listener.onChangeTotal("0");
                }
                setVisibility(GONE);
            }

            @Override
            public void apiListenerOnResponse(BaseApi base, ApiResponse response) {
                ProductReviewData list = (ProductReviewData) response.docs;

                // The label is replaced with the server total only when a listener is set; a total
                // of "15" makes it read "LIHAT SEMUA (15)".
                if(listener != null && list != null) {
                    listener.onChangeTotal(list.total);
                    tvMore.setText(String.format("LIHAT SEMUA (%s)", list.total));
                }

                // A reply with no reviews hides the whole view, even though the product count was
                // non-zero.
                boolean h = list == null || list.userReviews == null || list.userReviews.size() == 0;
                if(h) {
                    setVisibility(GONE);
                    return;
                }

                ProductReviewPagerAdapter adapter = new ProductReviewPagerAdapter(getContext(), list.userReviews);
                adapter.setMaxCount(5);
                adapter.setProductDetailData(productDetailData);
                pager.setAdapter(adapter);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        // Only the first page of photo reviews is requested, and the reload flag is passed on to
        // execute.
        api.addParam("reqType", "photo");
        api.addParam("page", "1");
        api.execute(reload);
    }

    private void loadBoughtReview(final ProductDetailData productDetailData, boolean reload) {
        ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi base) {}
            @Override
            public void apiListenerOnError(BaseApi base, String message) {}
            @Override
            public void apiListenerOnResponse(BaseApi base, ApiResponse response) {
                ProductReviewData list = (ProductReviewData) response.docs;
                boughtReviewData = list;
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "buy");
        api.execute(reload);
    }
}
