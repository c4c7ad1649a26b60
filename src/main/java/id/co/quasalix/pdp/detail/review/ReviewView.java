/*
 * Shows a product-detail review section with two tabs, product reviews and buyer reviews. Each tab
 * lists at most five rows, inflated straight into a container rather than through an adapter.
 * Callers set the counts, lists and product number. The counts are kept as strings and read with
 * ConvertUtil.toLong to decide whether to show the link to all reviews (total above five) and
 * which empty message to show. Buyer rows expand one at a time, product rows open the review page
 * in a web view, and any row with a report control starts the login-gated report dialog.
 */
package id.co.quasalix.pdp.detail.review;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.detail.review.activity.ReviewProductActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

import java.util.LinkedList;
import java.util.List;

public class ReviewView extends FrameLayout {
    private TextView tvProductCount;
    private TextView tvBuyCount;
    private View llProduct;
    private View llBuy;
    private View tvReviewOther;
    private ViewGroup productContainer;
    private ViewGroup buyContainer;
    private TextView tvReviewEmpty;
    /**
     * Cap on rows shown per tab, and the threshold above which the link to the full review screen
     * appears.
     */
    private final int MaxData = 5;
    /**
     * Lists last handed in; the full lists, not only the shown rows, go to ReviewProductActivity.
     */
    private List<ReviewData> products;
    private List<ReviewData> buys;
    private String prdNo;
    /**
     * Totals as received, null until setProductCount and setBuyCount run.
     */
    private String totalProduct;
    private String totalBuy;
    public ReviewView(Context context) {
        super(context);
        init();
    }
    public ReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ReviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    @TargetApi(21)
    public ReviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    /**
     * Shared by every constructor. In the layout editor it stops after inflating, so no views are
     * looked up and the lists stay null. The whole view starts hidden, and nothing in this class
     * shows it again.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.view_product_detail_review, this);
        if(isInEditMode()) return;
        setVisibility(GONE);
        products = new LinkedList<ReviewData>();
        buys = new LinkedList<ReviewData>();
        tvProductCount = (TextView)root.findViewById(R.id.tvProductCount);
        tvBuyCount = (TextView)root.findViewById(R.id.tvBuyCount);
        tvReviewEmpty = (TextView)root.findViewById(R.id.tvReviewEmpty);
        tvReviewEmpty.setVisibility(GONE);
        llProduct = root.findViewById(R.id.llProduct);
        // Product tab starts selected, matching buyContainer being hidden below.
        llProduct.setSelected(true);
        // Switching tabs swaps the containers and recomputes the link and the empty text from that
        // tab's total and list.
        llProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llProduct.setSelected(true);
                llBuy.setSelected(false);
                productContainer.setVisibility(VISIBLE);
                buyContainer.setVisibility(GONE);
                tvReviewOther.setVisibility(ConvertUtil.toLong(totalProduct) <= MaxData ? GONE : VISIBLE);
                setEmpty(products, totalProduct);
            }
        });
        llBuy = root.findViewById(R.id.llBuy);
        llBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llProduct.setSelected(false);
                llBuy.setSelected(true);
                productContainer.setVisibility(GONE);
                buyContainer.setVisibility(VISIBLE);
                tvReviewOther.setVisibility(ConvertUtil.toLong(totalBuy) <= MaxData ? GONE : VISIBLE);
                setEmpty(buys, totalBuy);
            }
        });
        productContainer = (ViewGroup)root.findViewById(R.id.productContainer);
        buyContainer = (ViewGroup)root.findViewById(R.id.buyContainer);
        buyContainer.setVisibility(GONE);
        // Looked up on this view rather than root; inflate with a parent returns that parent, so
        // both find the same child.
        tvReviewOther = (View)findViewById(R.id.tvReviewOther);
        tvReviewOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over both totals and full lists so the activity can show either tab.
                ReviewProductActivity.open(getContext(), totalProduct, totalBuy, products, buys, prdNo);
            }
        });
        tvReviewOther.setVisibility(GONE);
    }
    /**
     * Call before setProductList, which reads totalProduct when it finishes.
     */
    public void setProductCount(String count) {
        totalProduct = count;
        tvProductCount.setText(count);
    }
    /**
     * setBuyList does not read totalBuy, so the buy tab's link and empty text refresh only on a
     * tab click or start.
     */
    public void setBuyCount(String count) {
        totalBuy = count;
        tvBuyCount.setText(count);
    }
    /**
     * Replaces the list and rebuilds up to five rows. A row click collapses every other entry of
     * the list, redrawing those that have a row, then toggles its own entry. Example with seven
     * entries and row 2 clicked: entries 0, 1, 3, 4, 5 and 6 get expand false, rows 0, 1, 3 and 4
     * are redrawn, and entry 2 flips.
     */
    public void setBuyList(List<ReviewData> list) {
        buys = list;
        buyContainer.removeAllViews();
        for(int i = 0; i < list.size() && i < MaxData; i++) {
            final View view = inflate(getContext(), R.layout.view_adapter_buy_review, null);
            buyContainer.addView(view);
            // Captured so the click handler can skip its own entry.
            final int position = i;
            final ReviewData data = list.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int j = 0; j < buys.size(); j++) {
                        if(j == position) continue;
                        ReviewData review = buys.get(j);
                        review.expand = false;
                        // Entries past the fifth have no row, so only their flag is reset.
                        if(j < buyContainer.getChildCount())
                            processHolderBuyEx(buyContainer.getChildAt(j), review);
                    }
                    data.expand = data.expand ? false : true;
                    processHolderBuyEx(view, data);
                }
            });
            // Shared fields first, then the buy-specific expanded or collapsed state.
            processHolder(view, data);
            processHolderBuyEx(view, data);
        }
    }
    /**
     * Unlike setBuyList, this also refreshes the link and empty message, using whatever
     * totalProduct was set beforehand.
     */
    public void setProductList(List<ReviewData> list) {
        products = list;
        productContainer.removeAllViews();
        for(int i = 0; i < list.size() && i < MaxData; i++) {
            View view = inflate(getContext(), R.layout.view_adapter_product_review, null);
            productContainer.addView(view);
            final ReviewData data = list.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailWebViewActivity.open(getContext(), data.url, "Ulasan Produk");
                }
            });
            processHolder(view, data);
        }
        // Example: a total of "12" gives 12 > 5, so the link shows; "5" hides it.
        tvReviewOther.setVisibility(ConvertUtil.toLong(totalProduct) > MaxData ? VISIBLE : GONE);
        setEmpty(list, totalProduct);
    }
    /**
     * An empty list with total 0 means there are no reviews yet. An empty list with a nonzero
     * total means fetching failed, so the text asks for a pull refresh. A non-empty list hides the
     * message and leaves its text unchanged.
     */
    private void setEmpty(List<ReviewData> list, String total) {
        tvReviewEmpty.setVisibility(list.size() == 0 ? VISIBLE : GONE);
        if(list.size() == 0) {
            if(ConvertUtil.toLong(total) == 0) {
                tvReviewEmpty.setText("Untuk saat ini belum ada ulasan untuk produk ini.");
            } else {
                tvReviewEmpty.setText("Gagal mengambil informasi ulasan. Silahkan pull refresh produk ini");
            }
        }
    }
    /**
     * Re-applies the selected tab's link and empty state, for example after its count and list
     * were set.
     */
    public void start() {
        if(llProduct.isSelected()) {
            tvReviewOther.setVisibility(ConvertUtil.toLong(totalProduct) <= MaxData ? GONE : VISIBLE);
            setEmpty(products, totalProduct);
        } else {
            tvReviewOther.setVisibility(ConvertUtil.toLong(totalBuy) <= MaxData ? GONE : VISIBLE);
            setEmpty(buys, totalBuy);
        }
    }
    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }
    /**
     * Collapsed buy rows show one line of review and hide the rating block; expanded rows show
     * every line, the ratings and a selected expand icon. Both rating images are set each time,
     * even while hidden.
     */
    private void processHolderBuyEx(View view, ReviewData data) {
        TextView tvReview = (TextView)view.findViewById(R.id.tvReview);
        tvReview.setMaxLines(data.expand ? Integer.MAX_VALUE : 1);
        View flRating = (View)view.findViewById(R.id.flRating);
        flRating.setVisibility(data.expand ? VISIBLE : GONE);
        View ivExpand = (View)view.findViewById(R.id.ivExpand);
        ivExpand.setSelected(data.expand);
        ImageView ivRatingBuy = (ImageView)view.findViewById(R.id.ivRatingBuy);
        ivRatingBuy.setImageResource(getRatingResId(data.ratingBuy));
        ImageView ivRatingProduct = (ImageView)view.findViewById(R.id.ivRatingProduct);
        ivRatingProduct.setImageResource(getRatingResId(data.ratingProduct));
    }
    /**
     * Binds the fields shared by both row layouts. Rating, reply, product image and report control
     * may be absent from a layout and are skipped when null, while grade, name and review text
     * must be present.
     */
    private void processHolder(View view, final ReviewData data) {
        TextView tvGrade = (TextView)view.findViewById(R.id.tvGrade);
        tvGrade.setText(data.grade);
        // Background colour per grade code, matched case-insensitively; an unmatched grade keeps
        // the layout's background.
        if("e".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#c55f5a"));
        } else if("P".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#f48047"));
        } else if("C".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#3b72cd"));
        } else if("B".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#6c95d7"));
        } else if("Ex".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        } else if("V2".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#fa4446"));
        } else if("V".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#f67723"));
        } else if("T".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#92b95e"));
        } else if("N".equalsIgnoreCase(data.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        }
        TextView tvName = (TextView)view.findViewById(R.id.tvName);
        ImageView ivRating = (ImageView)view.findViewById(R.id.ivRating);
        tvName.setText(data.name);
        if(ivRating != null)
            ivRating.setImageResource(getRatingResId(data.rating));
        TextView tvReview = (TextView)view.findViewById(R.id.tvReview);
        TextView tvReply = (TextView)view.findViewById(R.id.tvReply);
        tvReview.setText(data.comment);
        if(tvReply != null) {
            tvReply.setSelected(data.reply);
            tvReply.setText(data.reply ? "Sudah dijawab" : "Belum dijawab");
        }
        GlideImageView ivProduct = (GlideImageView)view.findViewById(R.id.ivProduct);
        // The image loads only when the review carries one; otherwise the view keeps whatever the
        // layout shows.
        if(ivProduct != null && data.image != null) {
            String image = GlideImageView.getImageUrl(getContext(), data.image);
            ivProduct.setImageUrl(image);
        }
        View llReport = (View)view.findViewById(R.id.llReport);
        if(llReport != null) {
            llReport.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View view) {
                    report(data);
                }
            });
        }
    }
    /**
     * Reporting needs a logged-in member. Without one, the login screen opens with the report
     * referrer and no dialog is shown.
     */
    private void report(ReviewData data) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
            return;
        }
        ReviewReportDialog dialog = new ReviewReportDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setReviewData(data);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * Ratings 1 to 5 map to their drawables; 0, negative values and anything above 5 fall back to
     * rating_0.
     */
    private int getRatingResId(int rating) {
        switch (rating) {
            case 1:
                return R.drawable.rating_1;
            case 2:
                return R.drawable.rating_2;
            case 3:
                return R.drawable.rating_3;
            case 4:
                return R.drawable.rating_4;
            case 5:
                return R.drawable.rating_5;
            default:
                return R.drawable.rating_0;
        }
    }
}
