/*
 * A product card that inflates the layout named by getLayout() into itself, then fills it from a
 * Product in setData. Most children are optional: each is looked up by id and skipped when the
 * layout lacks it, so subclasses can supply smaller layouts. Subclasses change behaviour through
 * the protected hooks getLayout, getScale, setMargin, setEmartMargin, reviewHideFlag and
 * isDiscount. setData caches formatted price strings on the Product itself, so later binds reuse
 * them.
 */
package id.co.quasalix.productlist.base.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public class ProductViewTypeListView extends FrameLayout {
    protected FrameLayout flImageView;
    protected GlideImageView imageView;
    protected View ivPlus;
    private TextView tvTitle;
    protected View llReview;
    protected View rlOrderBy;
    protected TextView tvOrderBy;
    protected ImageView ivReview;
    protected TextView tvReview;
    protected TextView tvPrice;
    protected TextView tvSellerPrice;
    protected TextView tvPercent;
    protected View ivOfficialStore;
    protected View tvGuarantee;
    protected View ivECoupon;
    protected TextView tvEMart;
    protected OnClickListener onClickListener;
    protected View view;

    public ProductViewTypeListView(Context context) {
        super(context);
        init();
    }

    public ProductViewTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * getLayout() is a virtual call made from the constructor, so an override must not depend on
     * subclass fields, which are not yet initialised. In edit mode only the layout is inflated and
     * no children are looked up.
     */
    private void init() {
        view = inflate(getContext(), getLayout(), this);

        if(isInEditMode()) {
            return;
        }

        imageView = view.findViewById(R.id.imageView);
        flImageView = view.findViewById(R.id.flImageView);
        ivPlus = view.findViewById(R.id.ivPlus);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvReview = view.findViewById(R.id.tvReview);
        ivReview = view.findViewById(R.id.ivReview);
        llReview = view.findViewById(R.id.llReview);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvPercent = view.findViewById(R.id.tvPercent);
        ivOfficialStore = view.findViewById(R.id.ivOfficialStore);
        tvSellerPrice = view.findViewById(R.id.tvSellerPrice);
        // The strike-through flag is set once here and stays on the paint for every later bind.
        if(tvSellerPrice != null) {
            tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvGuarantee = view.findViewById(R.id.tvGuarantee);
        ivECoupon = view.findViewById(R.id.ivECoupon);
        tvEMart = view.findViewById(R.id.tvEMart);

        // The order-by row starts hidden, and nothing in this class shows it again.
        rlOrderBy  = view.findViewById(R.id.rlOrderBy);
        if (rlOrderBy!=null)
            rlOrderBy.setVisibility(GONE);
        tvOrderBy = view.findViewById(R.id.tvOrderBy);
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(Product product, int position) {
        Preload preload = AppData.getInstance(getContext()).getPreload();

        // Price text is formatted on the first bind and stored on the Product, then reused while
        // it is non-null, so a later change to priceFinal or priceSell is not shown. The cast to
        // long drops any fraction before formatting.
        if(product.priceFinalText == null) {
            product.priceFinalText = getContext().getString(R.string.money_amount, ConvertUtil.longFormat((long)product.priceFinal));
        }

        if(product.priceSellText == null) {
            product.priceSellText = getContext().getString(R.string.money_amount, ConvertUtil.longFormat((long)product.priceSell));
        }

        if(ivOfficialStore != null) {
            ivOfficialStore.setVisibility(product.isOfficialStore ? VISIBLE : GONE);
        }

        if(imageView != null) {
            boolean loadingImage = true;

            // For a product whose minor field is "N", the real image loads only for a logged-in
            // member with isAuthYn "Y" and isMinorYn "N". Anyone else, including a logged-out user
            // whose texts stay empty, gets the minor image from Preload, or the fixed URL when no
            // Preload is cached.
            if("N".equalsIgnoreCase(product.minor)) {
                boolean isAuth = false;
                String isAuthText = "";
                String isMinorText = "";

                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if(memberInfo != null && memberInfo.isLogged()) {
                    isAuthText = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
                    isMinorText = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
                }


                if (isAuthText.equalsIgnoreCase("Y") && isMinorText.equalsIgnoreCase("N")) {
                    isAuth = true;
                } else {
                    isAuth = false;
                }

                if (!isAuth) {
                    String url = "https://m.shop.example/images/common/17warning_100.png";
                    if(preload != null) {
                        url = preload.getImageMinor();
                    }

                    imageView.setImageUrl(url);
                }

                loadingImage = isAuth;
            }

            // A non-empty imageSource is used as it is; otherwise the URL is built from
            // product.image at getScale(), which is 1.5 here. setMargin is applied only on this
            // path.
            if (loadingImage) {
                String url = "";
                if(product.imageSource != null && product.imageSource.length() > 0) {
                    url = product.imageSource;
                } else {
                    url = GlideImageView.getImageUrl(getContext(), product.image, getScale());
                }

                setMargin();
                imageView.setImageUrl(url);
            }
        }

        if(ivPlus != null) {
            // Flag fields here accept "Y" or "true", ignoring case; ivECoupon instead checks
            // sellerProductCode for "25" or "true".
            ivPlus.setVisibility("Y".equalsIgnoreCase(product.premium) || "true".equalsIgnoreCase(product.premium) ? VISIBLE : GONE);
        }

        tvTitle.setText(product.productName);

        // Satisfaction 1 to 5 picks the matching rating drawable and any other value picks
        // rating_0. A value of 0 or below hides the block using reviewHideFlag(). Review counts of
        // 1000 or more show as 999+, so 1520 shows 999+ and 37 shows 37.
        if (llReview != null) {
            llReview.setVisibility(product.satisfaction > 0 ? VISIBLE : reviewHideFlag());

            int rateRes;
            switch (product.satisfaction) {
                case 1 :
                    rateRes = R.drawable.rating_1;
                    break;
                case 2 :
                    rateRes = R.drawable.rating_2;
                    break;
                case 3 :
                    rateRes = R.drawable.rating_3;
                    break;
                case 4 :
                    rateRes = R.drawable.rating_4;
                    break;
                case 5 :
                    rateRes = R.drawable.rating_5;
                    break;
                default :
                    rateRes = R.drawable.rating_0;
            }

            ivReview.setImageResource(rateRes);
            if(tvReview!=null){
                tvReview.setText(getContext().getString(R.string.review_count_more_than_one, product.reviewCount >= 1000 ? "999+" : Integer.toString(product.reviewCount)));
            }
        }

        if(tvSellerPrice != null) {
            // isDiscount decides whether the struck-through sell price appears beside the final
            // price.
            tvSellerPrice.setVisibility(isDiscount(product) ? VISIBLE : GONE);
            tvSellerPrice.setText(product.priceSellText);
        }

        if(tvPrice != null) {
            tvPrice.setText(product.priceFinalText);
        }

        if(tvGuarantee != null) {
            tvGuarantee.setVisibility("Y".equalsIgnoreCase(product.deliveryWarranty) || "true".equalsIgnoreCase(product.deliveryWarranty) ? VISIBLE : GONE);
        }

        if(ivECoupon != null) {
            ivECoupon.setVisibility("25".equalsIgnoreCase(product.sellerProductCode) || "true".equalsIgnoreCase(product.sellerProductCode) ? VISIBLE : GONE);
        }

        // The percent text is always set but shown only for a positive discountRate, and the cast
        // to long drops any fraction.
        if(tvPercent != null) {
            String discountRate = getContext().getString(R.string.pctupdown,
                    ConvertUtil.longFormat((long)product.discountRate));

            tvPercent.setVisibility(product.discountRate > 0 ? VISIBLE : GONE);
            tvPercent.setText(discountRate);
        }

        // A dlvMthdCd of "07" shows tvEMart and calls setEmartMargin, which is empty here and
        // overridden by the thumbnail card.
        if(tvEMart != null) {
            tvEMart.setVisibility("07".equalsIgnoreCase(product.dlvMthdCd) ? VISIBLE : GONE);

            if("07".equalsIgnoreCase(product.dlvMthdCd)) {
                setEmartMargin();
            }
        }
    }

    /**
     * Hook for subclasses to adjust tvEMart's layout when it is shown; the default leaves it
     * alone.
     */
    protected void setEmartMargin() {

    }

    /**
     * Visibility used for the review block when there is no rating; returning INVISIBLE instead
     * would keep its space.
     */
    protected int reviewHideFlag() {
        return GONE;
    }

    protected boolean isDiscount(Product product) {
        return product.discountRate > 0;
    }

    /**
     * Insets the image frame by spacer_5px on the left, top and bottom while selected and resets
     * the inset to 0 otherwise, so a recycled view loses a previous selection's margin.
     * flImageView's params must be MarginLayoutParams.
     */
    protected void setMargin() {
        int margin = 0;
        if(isSelected()) {
            margin = getResources().getDimensionPixelSize(R.dimen.spacer_5px);
        }

        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) flImageView.getLayoutParams();
        lp.leftMargin = margin;
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        flImageView.setLayoutParams(lp);
    }

    public View getImageView() {
        return imageView;
    }

    protected int getLayout() {
        return R.layout.view_product_view_type_list;
    }

    /**
     * Scale passed to GlideImageView.getImageUrl when building the image URL; the single card uses
     * 3.0.
     */
    protected float getScale() {
        return 1.5f;
    }
}
