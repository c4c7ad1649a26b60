/*
 * Shows a product's reviews in two tabs, product reviews and purchase reviews, inside the review
 * panel inherited from QAView. initEx makes the two count labels act as tab switches. showEx fills
 * their counts from productDetailData and shows the current tab. showTab marks that tab loaded,
 * then either redraws its stored response or requests it with ProductReviewApi using reqType photo
 * or buy. Each tab keeps its own loaded flag and response, which reload clears, while both tabs
 * draw into the same llList, tvQAEmpty and tvQAOther views.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.api.ProductReviewApi;
import id.co.quasalix.pdp.api.ProductReviewData;
import id.co.quasalix.pdp.qa.QAView;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

import java.util.List;

public class ReviewView extends QAView {
    /**
     * Selects which review list is shown; each switch on it treats any value other than PRODUCT as
     * BOUGHT.
     */
    enum Tab {PRODUCT, BOUGHT}

    private TextView tvProductCount;
    private TextView tvBuyCount;
    private Tab tab;
    /**
     * Set to true by showTab before a request is sent, and reset to false when that request fails,
     * on reload or in initEx, so true alone does not mean data arrived; the load methods also
     * check the matching data field.
     */
    private boolean productLoaded;
    private boolean boughtLoaded;
    /**
     * Last response for each tab, kept so switching back redraws without a new request; the
     * see-more handlers of both tabs pass both of these lists on.
     */
    private ProductReviewData productReviewData;
    private ProductReviewData boughtReviewData;

    public ReviewView(Context context) {
        super(context);
    }

    public ReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clears both tabs' loaded flags and stored data before the base class reloads.
     */
    @Override
    public void reload() {
        // The data is nulled as well as the flags because the load methods reuse stored data only
        // when both are set.
        productLoaded = false;
        boughtLoaded = false;
        productReviewData = null;
        boughtReviewData = null;
        super.reload();
    }

    @Override
    protected boolean hasLoaded() {
        // Answers for the selected tab only; switching on tab throws NullPointerException if this
        // runs before initEx assigns it.
        switch (tab) {
            case PRODUCT:
                return productLoaded;
            case BOUGHT:
            default:
                return boughtLoaded;
        }
    }

    /**
     * Writes the flag of the currently selected tab, so tab must already hold the new value when
     * this is called.
     */
    private void setLoaded(boolean loaded) {
        switch (tab) {
            case PRODUCT:
                productLoaded = loaded;
                break;
            case BOUGHT:
            default:
                boughtLoaded = loaded;
                break;
        }
    }

    @Override
    protected void initEx(View v) {
        productLoaded = false;
        boughtLoaded = false;

        // PRODUCT is the starting tab, matching the product label being marked selected just
        // below.
        tab = Tab.PRODUCT;
        tvProductCount = (TextView) v.findViewById(R.id.tvProductCount);
        tvProductCount.setSelected(true);
        // Each label switches the tab; showTab then sets the selected state of both labels, so
        // only one shows as selected.
        tvProductCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab = Tab.PRODUCT;
                showTab(tab);
            }
        });
        tvBuyCount = (TextView) v.findViewById(R.id.tvBuyCount);
        tvBuyCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab = Tab.BOUGHT;
                showTab(tab);
            }
        });
    }

    /**
     * Flagging the tab loaded before loading means that, once a response has arrived, a later
     * showTab on the same tab redraws the stored data instead of requesting again; a failed
     * request clears the flag so the next visit retries.
     */
    private void showTab(Tab tab) {
        this.tab = tab;
        tvProductCount.setSelected(this.tab == Tab.PRODUCT);
        tvBuyCount.setSelected(this.tab == Tab.BOUGHT);
        setLoaded(true);
        switch (tab) {
            case PRODUCT:
                loadProductReview();
                break;
            case BOUGHT:
            default:
                loadBoughtReview();
                break;
        }
    }

    @Override
    protected void showEx() {
        // The counts arrive as strings; toLong and longFormat turn them into display text, which
        // setProductCount and setBuyCount parse back and reformat with numberAdv.
        setProductCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdSemiCnt)));
        setBuyCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdPostCnt)));
        // Shows whichever tab was last selected, PRODUCT on the first display.
        showTab(tab);
    }

    private void setProductCount(String count) {
        count = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(count));
        tvProductCount.setText(String.format("Ulasan Produk (%s)", count));
    }

    private void setBuyCount(String count) {
        count = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(count));
        tvBuyCount.setText(String.format("Ulasan Pembelian (%s)", count));
    }

    private void loadProductReview() {
        // Stored data is reused only when the tab is flagged loaded and a response has been kept;
        // an empty list shows tvQAEmpty here just as on the response path.
        if (productLoaded && productReviewData != null) {
            setProductList(productReviewData.userReviews);
            tvQAEmpty.setVisibility(productReviewData.userReviews == null || productReviewData.userReviews.size() == 0 ? VISIBLE : GONE);
            return;
        }

        ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // On failure the list and see-more link are cleared and the flag reset, so the
                // next showTab on this tab sends a new request.
                llList.removeAllViews();
                tvQAOther.setVisibility(GONE);

                productLoaded = false;

                progressBar.setVisibility(GONE);
                loadDataErrorView.setMessage(message);
                loadDataErrorView.setVisibility(VISIBLE);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                progressBar.setVisibility(GONE);

                // The response is stored even if the user has already switched tabs, so returning
                // to PRODUCT later draws it through the stored-data path; only the drawing is
                // skipped.
                productReviewData = (ProductReviewData) apiResponse.docs;
                if (tab != Tab.PRODUCT) return;
                // Empty covers a missing response, a missing review list and a list of zero
                // reviews alike.
                boolean empty = productReviewData == null ||
                        productReviewData.userReviews == null ||
                        productReviewData.userReviews.size() == 0;
                tvQAEmpty.setVisibility(empty ? VISIBLE : GONE);
                if (!empty)
                    setProductList(productReviewData.userReviews);
                else {
                    llList.removeAllViews();
                    tvQAOther.setVisibility(GONE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        // photo selects the product-review list; the purchase tab sends buy instead.
        api.addParam("reqType", "photo");
        api.execute();
    }

    /**
     * At most this many reviews are drawn inline per tab; totals above it show the see-more link.
     */
    private final static int MaxData = 5;
    private void setProductList(final List<ReviewData> list) {
        // The link follows the product's total review count, not the size of the returned list:
        // with prdSemiCnt 12 the link shows, labelled with 12 formatted by longFormat, even if the
        // response held only 5 reviews, and with 5 or fewer it is hidden.
        final long total = (long) ConvertUtil.moneytoDouble(productDetailData.prdSemiCnt);
        tvQAOther.setVisibility(total > MaxData ? VISIBLE : GONE);
        tvQAOther.setText(getContext().getString(R.string.see_review_more) + " (" + ConvertUtil.longFormat(total) + ")");
        tvQAOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both tabs' stored lists, or null for a tab with no response yet, and
                // names product as the tab to start on.
                ReviewProductActivity.open(getContext(), productDetailData,
                        productReviewData != null? productReviewData.userReviews : null,
                        boughtReviewData != null? boughtReviewData.userReviews : null,
                        "product");
            }
        });

        // Rows are rebuilt from scratch on every call, so switching tabs never leaves rows of the
        // other tab behind.
        llList.removeAllViews();
        if (null == list) return;

        // Stops at MaxData or at the list end: a list of 8 draws rows 0 to 4, and a list of 3
        // draws all three.
        for (int i = 0; i < list.size() && i < MaxData; i++) {
            View view = inflate(getContext(), R.layout.view_adapter_product_review, null);
            llList.addView(view);

            // Captured per row so each click opens that review's own url.
            final ReviewData qa = list.get(i);

            ReviewProductHolder productHolder = new ReviewProductHolder(view);
            productHolder.setData(list.get(i));

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailWebViewActivity.open(getContext(), qa.url, "Ulasan Produk");
                }
            });
        }
    }

    private void loadBoughtReview() {
        if (boughtLoaded && boughtReviewData != null) {
            tvQAEmpty.setVisibility(boughtReviewData.userReviews == null || boughtReviewData.userReviews.size() == 0 ? VISIBLE : GONE);
            setBoughtList(boughtReviewData.userReviews);
            return;
        }

        ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                llList.removeAllViews();
                tvQAOther.setVisibility(GONE);

                boughtLoaded = false;

                progressBar.setVisibility(GONE);
                loadDataErrorView.setMessage(message);
                loadDataErrorView.setVisibility(VISIBLE);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                progressBar.setVisibility(GONE);

                boughtReviewData = (ProductReviewData) apiResponse.docs;
                boolean empty = boughtReviewData == null ||
                        boughtReviewData.userReviews == null ||
                        boughtReviewData.userReviews.size() == 0;
                tvQAEmpty.setVisibility(empty ? VISIBLE : GONE);
                if (!empty)
                    setBoughtList(boughtReviewData.userReviews);
                else {
                    llList.removeAllViews();
                    tvQAOther.setVisibility(GONE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        // buy selects purchase reviews, where the product tab sends photo.
        api.addParam("reqType", "buy");
        api.execute();

    }

    private void setBoughtList(final List<ReviewData> list) {
        // Same see-more rule as the product tab, but checked against prdPostCnt, the count shown
        // on tvBuyCount.
        final long total = (long) ConvertUtil.moneytoDouble(productDetailData.prdPostCnt);
        tvQAOther.setVisibility(total > MaxData ? VISIBLE : GONE);
        tvQAOther.setText(getContext().getString(R.string.see_review_more) + " (" + ConvertUtil.longFormat(total) + ")");
        tvQAOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReviewProductActivity.open(getContext(), productDetailData,
                        productReviewData != null? productReviewData.userReviews : null,
                        boughtReviewData != null? boughtReviewData.userReviews : null,
                        "buy");
            }
        });

        llList.removeAllViews();
        if (null == list) return;

        for (int i = 0; i < list.size() && i < MaxData; i++) {
            View view = inflate(getContext(), R.layout.view_adapter_buy_review, null);
            llList.addView(view);

            ReviewBoughtHolder boughtHolder = new ReviewBoughtHolder(view);
            // The holder is kept as the row's tag so the click handler can redraw any row without
            // inflating it again.
            view.setTag(boughtHolder);
            boughtHolder.setData(list.get(i));

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accordion behaviour: row i of llList matches list.get(i) because rows were
                    // added in list order right after removeAllViews, and never beyond the list's
                    // size. Clicking row 2 of five collapses rows 0, 1, 3 and 4 and toggles row 2,
                    // so at most one row is expanded; the flag stays on the ReviewData objects
                    // themselves.
                    int pos = -1;

                    for (int i = 0; i < llList.getChildCount(); i++) {
                        if (v != llList.getChildAt(i)) {
                            ReviewData qa = list.get(i);
                            qa.expand = false;
                            ((ReviewBoughtHolder) llList.getChildAt(i).getTag()).setData(qa);
                        } else
                            pos = i;
                    }

                    // pos is still -1 only when the clicked view is no longer a child of llList.
                    if (pos != -1) {
                        ReviewData qa = list.get(pos);
                        qa.expand = !qa.expand;
                        ((ReviewBoughtHolder) v.getTag()).setData(qa);
                    }

                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_detail_review;
    }
}
