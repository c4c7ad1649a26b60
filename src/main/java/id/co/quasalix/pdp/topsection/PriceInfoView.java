/*
 * Product detail header view that inflates the price info layout and shows the name, the original
 * and final prices, rating, review and Q&A counts, store and coupon badges, a wishlist heart and a
 * share button. setData(Product) fills the name and prices from the cached product and wires the
 * description link. setData(ProductDetailData) fills the detail-only parts and wires the rating,
 * Q&A and heart clicks. Clicks start API calls whose callbacks open activities or update the
 * heart. Three boolean flags block a second request of the same kind while one is in flight.
 * Wishlist outcomes go to the ToolbarListener, which is dereferenced without a null check.
 */
package id.co.quasalix.pdp.topsection;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.pdp.BuyPostData;
import id.co.quasalix.pdp.api.ProductAddWishlistApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductRemoveWishlistApi;
import id.co.quasalix.pdp.api.ProductReviewApi;
import id.co.quasalix.pdp.api.ProductReviewData;
import id.co.quasalix.pdp.qa.QAOthersActivity;
import id.co.quasalix.pdp.qa.QNAApi;
import id.co.quasalix.pdp.qa.QNAData;
import id.co.quasalix.pdp.review.ReviewProductActivity;
import id.co.quasalix.pdp.toolbar.ToolbarListener;
import id.co.quasalix.productuser.wishlist.WishlistApi;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

public class PriceInfoView extends FrameLayout {

    private View imgDetailProduct;
    private TextView tvDetailProduct;
    private TextView tvProductName;
    private TextView tvOriPrice;
    private TextView tvDiscountPrice;
    private ImageView ivLike;

    private View llProductDesc;
    private TextView tvQACount;
    private View llQA;

    private View ivOfficialStore;
    private TextView ivECoupon;
    private TextView tvEMart;
    private ImageView ivSellerRate;

    private TextView tvReviewCount;
    private View llRating;

    /**
     * Set only by setData(Product). share, showDetailProduct and the add-wishlist success path
     * read it.
     */
    private Product product;
    private ToolbarListener listener;
    /**
     * True from the start of an add or remove request until its callback returns, so add and
     * remove also block each other.
     */
    private boolean wishlisting;
    /**
     * Spans both review requests: set in loadBoughtReview and cleared only in loadProductReview's
     * callbacks.
     */
    private boolean openingReview;
    private boolean openingQNA;

    public PriceInfoView(Context context) {
        super(context);
        init();
    }

    public PriceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public PriceInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates straight into this FrameLayout. In the layout editor it returns before any lookup,
     * so all view fields stay null there. Badges and the description block start hidden and texts
     * start empty until data arrives.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_product_detail_price_info, this);
        if (isInEditMode()) return;

        ivOfficialStore = view.findViewById(R.id.ivOfficialStore);
        ivOfficialStore.setVisibility(GONE);

        llProductDesc = view.findViewById(R.id.llProductDesc);
        llProductDesc.setVisibility(GONE);

        tvReviewCount = view.findViewById(R.id.tvReviewCount);
        tvQACount = view.findViewById(R.id.tvQACount);
        llQA = view.findViewById(R.id.llQA);

        ivECoupon = view.findViewById(R.id.ivECoupon);
        ivECoupon.setVisibility(GONE);

        tvProductName = view.findViewById(R.id.tvProductName);
        tvProductName.setText("");
        tvOriPrice = view.findViewById(R.id.tvOriPrice);
        tvOriPrice.setText("");
        tvDiscountPrice = view.findViewById(R.id.tvDiscountPrice);
        tvDiscountPrice.setText("");
        tvEMart = view.findViewById(R.id.tvEMart);
        tvEMart.setVisibility(GONE);

        ivSellerRate = view.findViewById(R.id.ivSellerRate);

        llRating = view.findViewById(R.id.llRating);

        // The original price is struck through by default. setData(ProductDetailData) clears the
        // paint flags to 0 when that line shows a plain price label instead.
        tvOriPrice.setPaintFlags(tvOriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvDetailProduct = view.findViewById(R.id.tvDetailProduct);
        imgDetailProduct = view.findViewById(R.id.imgDetailProduct);
        ivLike = view.findViewById(R.id.ivLike);
        view.findViewById(R.id.ivShare).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * The official store badge shows only when data, its storeInfo and the isOfficialStore flag
     * are all present and true. A null argument hides it.
     */
    public void setSellerData(SellerStoreData data) {
        ivOfficialStore.setVisibility(data != null && data.storeInfo != null && data.storeInfo.isOfficialStore ? VISIBLE : GONE);
    }

    public void setQATotal(String total) {
        if (tvQACount != null)
            tvQACount.setText(String.format("Tanya Jawab (%s)", new Object[]{total}));
    }

    /**
     * When the review count parses to zero, it overwrites satisLvl on the passed object with 0, so
     * no-review products show the empty rating. For example, prdSemiCnt "0" with satisLvl 4 gives
     * rating_0. Levels outside 0..5 keep the rating_0 default. The rating row then opens reviews
     * only when the count is above zero.
     */
    public void setReviewTotal(final ProductDetailData productDetailData) {
        if (productDetailData == null) return;

        if (tvReviewCount != null)
            tvReviewCount.setText(String.format("Ulasan (%s)", new Object[]{productDetailData.prdSemiCnt}));

        if (ConvertUtil.moneytoDouble(productDetailData.prdSemiCnt) == 0.0) {
            productDetailData.satisLvl = 0;
        }

        int rateRID = R.drawable.rating_0;
        switch (productDetailData.satisLvl) {
            case 0:
                rateRID = R.drawable.rating_0;
                break;
            case 1:
                rateRID = R.drawable.bintang_1;
                break;
            case 2:
                rateRID = R.drawable.bintang_2;
                break;
            case 3:
                rateRID = R.drawable.bintang_3;
                break;
            case 4:
                rateRID = R.drawable.bintang_4;
                break;
            case 5:
                rateRID = R.drawable.bintang_5;
                break;
        }
        ivSellerRate.setImageResource(rateRID);
        llRating.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConvertUtil.moneytoDouble(productDetailData.prdSemiCnt) <= 0.0) return;
                loadBoughtReview(productDetailData);
            }
        });
    }

    /**
     * Needs the view tree from init. Listeners are registered again on each call, so calling it
     * after a wishlist change rebinds the heart and Q&A clicks to the updated data.
     */
    public void setData(final ProductDetailData productDetailData) {
        llProductDesc.setVisibility(View.VISIBLE);
        if (tvReviewCount != null) {
            setReviewTotal(productDetailData);
        }
        if (tvQACount != null) {
            tvQACount.setText(String.format("Tanya Jawab (%s)", new Object[]{productDetailData.prdQnaCnt}));
            // The Q&A count is read once at bind time. A zero count shows a toast instead of
            // calling the API.
            final int count = ConvertUtil.toInt(productDetailData.prdQnaCnt);
            llQA.setOnClickListener(v -> {
                if (count == 0) {
                    Toast.makeText(getContext(), "Belum ada tanya jawab untuk produk ini", Toast.LENGTH_SHORT).show();
                    return;
                }
                openQNA(productDetailData);
            });
        }


        // The e-coupon badge appears only for seller product code "25". Its text comes from
        // getECouponName.
        boolean visibleECoupon = "25".equalsIgnoreCase(productDetailData.sellerPrdCd);
        ivECoupon.setVisibility(visibleECoupon ? View.VISIBLE : View.GONE);
        tvEMart.setVisibility(productDetailData.isEMart() ? View.VISIBLE : View.GONE);

        if (visibleECoupon) {
            ivECoupon.setText(productDetailData.getECouponName());
        }
        // Not final-priced: if the discounted and selling price strings match exactly, the
        // original price line becomes the plain price label with no strike. The discount line is
        // only styled here, not given new text.
        if (!"Y".equalsIgnoreCase(productDetailData.finalPriceYn)) {
            if (productDetailData.finalDscPrc != null && productDetailData.finalDscPrc.equalsIgnoreCase(productDetailData.selPrc)) {
                tvOriPrice.setVisibility(View.VISIBLE);
                tvOriPrice.setText(R.string.price);
                tvOriPrice.setSelected(true);
                tvOriPrice.setPaintFlags(0);
            }
            tvDiscountPrice.setSelected(true);
            tvDiscountPrice.setTypeface(tvDiscountPrice.getTypeface(), Typeface.BOLD);
        } else {
            // Both amounts go through moneytoDouble and doubleToMoney, so the comparison below is
            // on formatted amounts, not raw strings. Equal amounts show a bold dark price label;
            // different amounts show the struck selling price. The discount line always gets
            // disPrice.
            String selPrice = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(productDetailData.selPrc));
            String disPrice = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(productDetailData.dispFinalDscPrc));
            if (selPrice.equalsIgnoreCase(disPrice)) {
                tvOriPrice.setText(R.string.price);
                tvOriPrice.setPaintFlags(0);
                tvOriPrice.setSelected(true);
                tvOriPrice.setTypeface(tvOriPrice.getTypeface(), Typeface.BOLD);
                tvOriPrice.setTextColor(Color.parseColor("#404040"));
            } else {
                tvOriPrice.setText(selPrice);
            }

            tvOriPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(disPrice);
        }

        // The heart is visible when bcktExYn is "N" or null. Its selected state decides whether a
        // tap removes or adds.
        boolean visibleFavorite = "N".equalsIgnoreCase(productDetailData.bcktExYn) || productDetailData.bcktExYn == null;

        ivLike.setVisibility(visibleFavorite ? View.VISIBLE : View.GONE);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivLike.isSelected()) {
                    removeFromWishlist(productDetailData);
                } else {
                    addToWishlist(productDetailData);
                }
            }
        });
        // The heart is selected only when alreadySubmitWishListCount is "1". The success callbacks
        // set that field and call setData, which keeps the heart in sync with the cache.
        ivLike.setSelected("1".equalsIgnoreCase(productDetailData.alreadySubmitWishListCount));
    }

    /**
     * Bought-review result kept across calls. If the bought request fails, it keeps whatever an
     * earlier load left, or null.
     */
    private ProductReviewData boughtReviewData;

    /**
     * Second step of opening reviews: requests page 1 of photo reviews, clears openingReview on
     * either outcome, and on success opens ReviewProductActivity. Either review list passed there
     * may be null.
     */
    private void loadProductReview(final ProductDetailData productDetailData) {
        ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                openingReview = false;
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                openingReview = false;
                ProductReviewData data = (ProductReviewData) apiResponse.docs;
                ReviewProductActivity.open(getContext(), productDetailData,
                        data != null ? data.userReviews : null, boughtReviewData != null ? boughtReviewData.userReviews : null, "product");
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "photo");
        api.addParam("page", "1");
        api.execute(false);
    }

    /**
     * First step: requests bought reviews, then always chains to loadProductReview, even on error,
     * so the review screen can still open with photo reviews only.
     */
    private void loadBoughtReview(final ProductDetailData productDetailData) {
        if (openingReview) return;
        openingReview = true;
        final ProductReviewApi api = new ProductReviewApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                loadProductReview(productDetailData);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                boughtReviewData = (ProductReviewData) apiResponse.docs;
                loadProductReview(productDetailData);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "buy");
        api.execute();
    }

    /**
     * A response with no data, a zero total or a null list shows an alert instead of opening
     * QAOthersActivity. The flag is cleared before that check, so the user can retry.
     */
    private void openQNA(final ProductDetailData productDetailData) {
        if (openingQNA) return;
        openingQNA = true;
        QNAApi api = new QNAApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                openingQNA = false;
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                openingQNA = false;
                QNAData data = (QNAData) apiResponse.docs;
                if (data == null || data.totalItems == 0 || data.qnaInfoList == null) {
                    SimpleAlertDialog.show(getContext(), "Tanya Jawab", "Belum ada tanya jawab untuk produk ini.");
                    return;
                }

                QAOthersActivity.open(getContext(), data, productDetailData);
            }
        });

        api.addParam("prdNo", productDetailData.prdNo);
        api.execute();
    }

    /**
     * Logged-out users are sent to login and nothing else happens. The heart is selected and
     * onAddingWishlist fires before the request is sent, and a failure undoes the selection and
     * shows a disconnection alert.
     */
    private void addToWishlist(final ProductDetailData productDetailData) {
        MemberInfo mInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (mInfo == null || !mInfo.isLogged()) {
            LoginActivity.open(getContext(), LoginReferrer.NONE);
            return;
        }

        if (wishlisting) return;
        wishlisting = true;
        ivLike.setSelected(true);
        listener.onAddingWishlist();
        // The POST body is built from the detail data with a null second argument.
        BuyPostData data = new BuyPostData();
        data.setData(productDetailData, null);
        ProductAddWishlistApi api = new ProductAddWishlistApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                wishlisting = false;
                unlike();
                SimpleAlertDialog.show(getContext(), "Wishlist", getResources().getString(R.string.txt_disconnection));
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                wishlisting = false;
                WishlistApi.clearTimeCache(getContext());
                // Marks the product as wishlisted in the AppData cache under its prdNo and rebinds
                // the view. onAddWishlist fires only after setData(Product) has run, since product
                // must be non-null.
                productDetailData.alreadySubmitWishListCount = "1";
                AppData.getInstance(getContext()).setProductDetailData(productDetailData, productDetailData.prdNo);
                setData(productDetailData);
                if (product != null) {
                    product.alreadySubmitWishListCount = "1";
                    listener.onAddWishlist();
                }
            }
        });

        api.setPostData(data);
        api.execute();
    }

    /**
     * Unlike adding, the heart stays selected until the server confirms. An error only clears the
     * flag and leaves the heart as it was.
     */
    private void removeFromWishlist(final ProductDetailData productDetailData) {
        MemberInfo mInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (mInfo == null || !mInfo.isLogged()) {
            LoginActivity.open(getContext(), LoginReferrer.NONE);
            return;
        }

        if (wishlisting) return;
        wishlisting = true;
        ProductRemoveWishlistApi api = new ProductRemoveWishlistApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                wishlisting = false;
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                wishlisting = false;
                // On success the cached detail is marked "0", the heart is unselected and rebound,
                // a MyQuasalixApi refresh and a wishlist time-cache clear run, and the listener is
                // told.
                productDetailData.alreadySubmitWishListCount = "0";
                AppData.getInstance(getContext()).setProductDetailData(productDetailData, productDetailData.prdNo);
                unlike();
                setData(productDetailData);


                // MyQuasalixApi runs with a null listener, so nothing here waits for its result.
                new MyQuasalixApi(getContext(), null).execute();
                WishlistApi.clearTimeCache(getContext());
                listener.onRemoveWishlist();
            }
        });

        api.addParam("prdNo", productDetailData.prdNo);
        api.execute();
    }

    /**
     * Must run before share or the description link are used, since both read product. Whichever
     * setData overload runs last decides the price texts, because the final-priced branch of the
     * other overload overwrites them.
     */
    public void setData(final Product product) {
        this.product = product;
        tvProductName.setText(product.productName);
        tvOriPrice.setText(ConvertUtil.doubleToMoney(product.priceSell));
        tvOriPrice.setVisibility(View.VISIBLE);
        tvDiscountPrice.setText(ConvertUtil.doubleToMoney(product.priceFinal));

        tvDetailProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailProduct();
            }
        });

        if (imgDetailProduct != null) {
            imgDetailProduct.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailProduct();
                }
            });
        }
    }

    /**
     * Opens the full text description web page for product.productNumber, titled with the product
     * name.
     */
    private void showDetailProduct() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDescription.do?reqType=text&exp=full&prdNo="
                + product.productNumber;
        ProductDetailWebViewActivity.open(getContext(), url, product.productName);

    }

    /**
     * Only ever adds: it does nothing when the heart is already selected. Otherwise it goes
     * through the same click listener, so it has an effect only after setData(ProductDetailData)
     * has bound one.
     */
    public void doLike() {
        if (ivLike.isSelected()) return;
        ivLike.performClick();
    }

    public boolean ivLikeSelected() {
        return ivLike.isSelected();
    }

    private void unlike() {
        ivLike.setSelected(false);
    }

    /**
     * The share text uses priceFinalText with an "Rp " prefix when present, otherwise the
     * formatted priceFinal. If no app can handle the chooser, a long toast names the product link.
     */
    private void share() {
        try {
            String text = "Jual " + product.productName + " seharga " + (product.priceFinalText != null ? "Rp " + product.priceFinalText : ConvertUtil.doubleToMoney(product.priceFinal)) + ". Stok terbatas! " + product.link;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, product.productName);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);

            getContext().startActivity(Intent.createChooser(sharingIntent, getContext().getString(R.string.share_webpage)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Gagal share " + product.link + " .", Toast.LENGTH_LONG).show();
        }
    }
}
