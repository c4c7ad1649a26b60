/*
 * Hosts the tab strip, the detail, review and Q&A views, and an error view for one product.
 * setData pushes the product into each child, resets to the detail tab, then sends three review
 * API requests whose responses fill the review and Q&A views. A tap on the inline tab strip
 * updates both the inline strip and the toolbar strip, switches the visible child and scrolls the
 * page. The error view's reload reruns setData with the stored product. The tab listener uses the
 * toolbar strip without a null check, so setToolbar must be called before any tab tap.
 */
package id.co.quasalix.pdp.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailReviewApi;
import id.co.quasalix.pdp.api.ProductDetailReviewData;
import id.co.quasalix.pdp.api.ProductDetailReviewType;
import id.co.quasalix.pdp.detail.qa.QAFragment;
import id.co.quasalix.pdp.detail.qa.QAView;
import id.co.quasalix.pdp.detail.review.ReviewFragment;
import id.co.quasalix.pdp.detail.review.ReviewView;
import id.co.quasalix.util.ConvertUtil;

public class ProductInfoPagerView extends FrameLayout {
    private ProductInfoTabView productInfoTabView;

    private ProductDetailView productDetailView;

    private ReviewView reviewView;

    private QAView qaView;

    private LoadDataErrorView loadDataErrorView;

    private ProductDetailData productDetailData;

    private ProductInfoTabView productInfoTabViewToolbar;

    public ProductInfoPagerView(Context context) {
        super(context);

        init();
    }

    public ProductInfoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProductInfoPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductInfoPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.view_product_info_pager, this);

        // In the layout editor every child reference stays null, and the public methods that use
        // them without checks would fail.
        if (!isInEditMode()) {
            productInfoTabView = (ProductInfoTabView) v.findViewById(R.id.productInfoTabView);
            reviewView = (ReviewView) v.findViewById(R.id.reviewView);
            qaView = (QAView) v.findViewById(R.id.qaView);

            productDetailView = (ProductDetailView) v.findViewById(R.id.productDetailView);

            loadDataErrorView = (LoadDataErrorView) v.findViewById(R.id.loadDataErrorView);
            loadDataErrorView.setListener(new LoadDataErrorListener() {
                @Override
                public void LoadDataError_onReload() {
                    reload();
                }
            });

            productInfoTabView.setListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tags are set by ProductInfoTabView to the tab's position; a view with any
                    // other tag is ignored.
                    if (v.getTag() != null && v.getTag() instanceof ProductInfoTabPosition) {
                        ProductInfoTabPosition position = (ProductInfoTabPosition) v.getTag();

                        productInfoTabView.setSelection(position);
                        productInfoTabViewToolbar.setSelection(position);

                        changeTab(position);
                        scrollToTop();
                    }
                }
            });
        }
    }


    public void setToolbar(ProductInfoTabView productInfoTabViewToolbar) {
        this.productInfoTabViewToolbar = productInfoTabViewToolbar;
    }

    /**
     * At most one content view is visible; Seller hides all three. Review calls reviewView.start()
     * every time it is chosen, not only the first time.
     */
    public void changeTab(ProductInfoTabPosition position) {
        if (productDetailView != null)
            productDetailView.setVisibility(position == ProductInfoTabPosition.ProductDetail ? VISIBLE : GONE);

        if (reviewView != null) {
            reviewView.setVisibility(position == ProductInfoTabPosition.Review ? VISIBLE : GONE);

            if (position == ProductInfoTabPosition.Review)
                reviewView.start();
        }

        if (qaView != null) {
            qaView.setVisibility(position == ProductInfoTabPosition.QA ? VISIBLE : GONE);
        }
    }

    /**
     * This goes through a simulated tap, so it runs the same listener as a user tap, including the
     * scroll.
     */
    public void setTab(ProductInfoTabPosition tab) {
        productInfoTabView.setTab(tab);
    }

    /**
     * This scrolls the activity's scroll view so that this view's top edge is at the top. It does
     * nothing when the context is not a ProductDetailPageActivity.
     */
    public void scrollToTop() {
        if (getContext() instanceof ProductDetailPageActivity) {
            ProductDetailPageActivity activity = ((ProductDetailPageActivity) getContext());
            activity.myScrollView.scrollTo(0, getTop());
        }
    }

    /**
     * Only the error view and the count labels are reset; the child views keep their data.
     */
    public void clear() {
        loadDataErrorView.setVisibility(GONE);
        productInfoTabView.clear();
    }

    /**
     * This reuses the product stored by the last setData, so it needs setData to have run once.
     */
    private void reload() {
        setData(productDetailData);
    }

    public void setData(ProductDetailData productDetailData) {
        changeTab(ProductInfoTabPosition.ProductDetail);

        productDetailView.setData(productDetailData);

        reviewView.setProductCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdSemiCnt)));
        reviewView.setBuyCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdPostCnt)));
        reviewView.setPrdNo(productDetailData.prdNo);

        qaView.setTotal(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdQnaCnt)));
        qaView.setPrdNo(productDetailData.prdNo);

        loadDataErrorView.setVisibility(GONE);

        productInfoTabView.setSelection(ProductInfoTabPosition.ProductDetail);
        productInfoTabView.setCountReview(productDetailData.reviewCnt);
        productInfoTabView.setCountQA(productDetailData.prdQnaCnt);

        if (productInfoTabViewToolbar != null)
            productInfoTabViewToolbar.setSelection(ProductInfoTabPosition.ProductDetail);

        // The product must be stored before the requests, because reviewProduct reads its product
        // number from this field.
        this.productDetailData = productDetailData;

        // The three page-1 requests are independent. Any error shows the error view, and any later
        // success hides it again.
        reviewProduct(1, "all", ProductDetailReviewType.Review);
        reviewProduct(1, "buy", ProductDetailReviewType.Review);
        reviewProduct(1, "", ProductDetailReviewType.QA);
    }

    /**
     * For review requests, type "buy" sends results to the buyer list and any other type to the
     * product list. Q&A requests ignore the type for routing but still send it as reqType.
     */
    private void reviewProduct(int page, final String type, final ProductDetailReviewType reviewType) {
        ProductDetailReviewApi api = new ProductDetailReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                loadDataErrorView.setMessage("Gagal mengambil informasi rincian produk");
                loadDataErrorView.setVisibility(VISIBLE);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                loadDataErrorView.setVisibility(GONE);

                // The response body is cast to ProductDetailReviewData, so the API's configured
                // type must yield that class.
                ProductDetailReviewData data = (ProductDetailReviewData) response.json;
                switch (reviewType) {
                    case QA:
                        qaView.setList(QAFragment.getQAData(data.docs));
                        break;

                    default:
                        if ("buy".equalsIgnoreCase(type))
                            reviewView.setBuyList(ReviewFragment.getReviewBuyData(data.docs));
                        else
                            reviewView.setProductList(ReviewFragment.getReviewProductData(data.docs));
                        break;
                }
            }
        });
        api.addParam("page", Integer.toString(page));
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", type);
        api.setType(reviewType);

        api.execute();
    }
}
