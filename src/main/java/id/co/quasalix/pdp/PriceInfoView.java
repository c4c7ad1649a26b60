/*
 * Price and promo panel for a product detail page. init inflates one layout, caches its child
 * views and resets them to empty or hidden. Two setData overloads fill the panel from different
 * sources. setData(Product) sets the name and the original, discount and final price texts.
 * setData(ProductDetailData) sets the seller badges, rating image, voucher rows, review and Q&A
 * counts and the final price again. The two promo links open a web page whose URL is stored in the
 * tapped view's tag, the info icon opens a dismissable dialog, and phone and resume forward to the
 * embedded phone-order and download-voucher views.
 */
package id.co.quasalix.pdp;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.voucher.ProductDownloadVoucherView;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

/**
 * The view is its own click listener for the two promo links; the info icon and the dialog close
 * button use anonymous listeners.
 */
public class PriceInfoView extends FrameLayout implements View.OnClickListener{
    /**
     * Loading indicator. showProgress starts its animation and both hideProgress and finish stop
     * it; getProgressBar exposes it to callers.
     */
    private HCustomProgressbar hcpView;
    private TextView tvProductName;
    private TextView tvOriPrice;
    private TextView tvDiscountPrice;
    private TextView tvDiscountOfferLeft;
    private View llFinalPrice;
    private View llQACount;
    private View llReviewCount;
    private View progressBarQA;
    private View progressBarReview;
    private TextView tvFinalPrice;
    private TextView tvSellerType;
    private ImageView ivSellerRate;
    private View llDiscountPromo;
    private View llEventVoucher;
    private View llCartVoucher;
    private View tvSeeEventPromo;
    private View tvCartSeePromo;
    private TextView tvEventVoucher;
    private TextView tvCartVoucher;
    private TextView tvReviewCount;
    private TextView tvQACount;
    /**
     * A TextView that shows the e-coupon name, made visible only for products whose sellerPrdCd is
     * 25.
     */
    private TextView ivECoupon;
    /**
     * This field and the next stay null in edit mode, which is why phone and resume null-check
     * them.
     */
    private PhoneOrderView phoneOrderView;
    private ProductDownloadVoucherView productDownloadVoucherView;


    public PriceInfoView(Context context) {
        super(context);
        init();
    }

    public PriceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PriceInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * In the layout editor only inflation runs and every field stays null; among the public
     * methods only phone and resume tolerate that.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_product_detail_price_info, this);

        if(!isInEditMode()){
            // Looked up on this view rather than on view, but inflate with this as root returns
            // this, so both search the same children.
            hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
            tvSellerType = (TextView) view.findViewById(R.id.tvSellerType);
            tvSellerType.setVisibility(GONE);
            ivECoupon = (TextView) view.findViewById(R.id.ivECoupon);
            ivECoupon.setVisibility(GONE);
            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvProductName.setText("");
            tvOriPrice = (TextView) view.findViewById(R.id.tvOriPrice);
            tvOriPrice.setText("");
            tvDiscountPrice = (TextView)view.findViewById(R.id.tvDiscountPrice);
            tvDiscountPrice.setText("");
            llFinalPrice = view.findViewById(R.id.llFinalPrice);
            tvFinalPrice = (TextView) view.findViewById(R.id.tvFinalPrice);
            tvFinalPrice.setText("");
            tvDiscountOfferLeft = (TextView)view.findViewById(R.id.tvDiscountOfferLeft);
            tvDiscountOfferLeft.setVisibility(GONE);
            llDiscountPromo = view.findViewById(R.id.llDiscountPromo);
            llDiscountPromo.setVisibility(GONE);
            llEventVoucher = view.findViewById(R.id.llEventVoucher);
            tvEventVoucher = (TextView)view.findViewById(R.id.tvEventVoucher);
            tvSeeEventPromo = view.findViewById(R.id.tvSeeEventPromo);
            tvSeeEventPromo.setOnClickListener(this);
            llCartVoucher = view.findViewById(R.id.llCartVoucher);
            tvCartVoucher = (TextView)view.findViewById(R.id.tvCartVoucher);
            tvCartSeePromo = view.findViewById(R.id.tvCartSeePromo);
            tvCartSeePromo.setOnClickListener(this);
            ivSellerRate = (ImageView)view.findViewById(R.id.ivSellerRate);

            llReviewCount = view.findViewById(R.id.llReviewCount);
            tvReviewCount = (TextView)view.findViewById(R.id.tvReviewCount);
            tvReviewCount.setText("");
            progressBarReview = view.findViewById(R.id.progressBarReview);
            progressBarReview.setVisibility(GONE);
            llQACount = view.findViewById(R.id.llQACount);
            tvQACount = (TextView)view.findViewById(R.id.tvQACount);
            tvQACount.setText("");
            progressBarQA = view.findViewById(R.id.progressBarQA);
            progressBarQA.setVisibility(GONE);

            view.findViewById(R.id.ivInfo).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfo();
                }
            });
            // Starting text that setData(ProductDetailData) replaces with the real event discount.
            tvEventVoucher.setText(ViewUtil.fromHtml("Event voucher <b>7%</b>"));

            // Adds strike-through while keeping the existing paint flags, so the original price
            // shows crossed out.
            tvOriPrice.setPaintFlags(tvOriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvDiscountOfferLeft = (TextView)findViewById(R.id.tvDiscountOfferLeft);
            // Starting text that setData(Product) replaces with the product's qtySell.
            tvDiscountOfferLeft.setText(ViewUtil.fromHtml("Diskon penawaran tersisa: <b>71</b>"));

            phoneOrderView = (PhoneOrderView) view.findViewById(R.id.phoneOrderView);

            productDownloadVoucherView = (ProductDownloadVoucherView) view.findViewById(R.id.productDownloadVoucherView);

        }
    }

    public void showProgress() {
        hcpView.showAnimation();
    }
    public HCustomProgressbar getProgressBar(){
        return hcpView;
    }

    public void hideProgress() {
        hcpView.hideAnimation();
    }

    public View getQACountView() {
        return llQACount;
    }

    public View getReviewCountView() {
        return llReviewCount;
    }

    public void finish() {
        hcpView.hideAnimation();
    }

    /**
     * Most badge and voucher visibilities are recomputed on every call. The final-price row is the
     * exception: it can only be hidden here. tvFinalPrice is overwritten, so if this runs after
     * setData(Product) its final price wins.
     */
    public void setData(ProductDetailData productDetailData) {
        // E-coupon products are recognised by sellerPrdCd equal to the string 25, compared
        // case-insensitively.
        boolean isEKupon = "25".equalsIgnoreCase(productDetailData.sellerPrdCd);

        ivECoupon.setVisibility(isEKupon ? VISIBLE : GONE);
        boolean haveSellerType = productDetailData.isGrosir();
        tvSellerType.setVisibility(haveSellerType ? VISIBLE : GONE);

        if(haveSellerType){
            tvSellerType.setText(productDetailData.getGrosirLabel());
        }
        int imgResId;
        // satisLvl 1 to 5 picks the matching rating image; any other value, such as 0 or 7, falls
        // back to rating_0.
        switch(productDetailData.satisLvl){
            case 1:
                imgResId = R.drawable.rating_1;
                break;
            case 2:
                imgResId = R.drawable.rating_2;
                break;
            case 3:
                imgResId = R.drawable.rating_3;
                break;
            case 4:
                imgResId = R.drawable.rating_4;
                break;
            case 5:
                imgResId = R.drawable.rating_5;
                break;
            default:
                imgResId = R.drawable.rating_0;
                break;

        }
        ivSellerRate.setImageResource(imgResId);
        // A level of 0 or below makes the image INVISIBLE rather than GONE, so it keeps its space.
        // A level above 5, such as 7, stays visible with rating_0.
        ivSellerRate.setVisibility(productDetailData.satisLvl >= 1 ? VISIBLE : INVISIBLE);
        if(isEKupon){
            ivECoupon.setText(productDetailData.getECouponName());
        }


        // When finalPriceYn is not Y, the final-price row is hidden and the discount price is
        // marked selected. Nothing in this class makes that row visible again.
        if(!"Y".equalsIgnoreCase(productDetailData.finalPriceYn)){
            llFinalPrice.setVisibility(View.GONE);
            tvDiscountPrice.setSelected(true);
        }



        // The promo block shows if either coupon flag is Y; each voucher row inside it is then
        // shown or hidden separately.
        boolean haveDiscount = "Y".equalsIgnoreCase(productDetailData.eventCouponYn) || "Y".equalsIgnoreCase(productDetailData.cartCouponYn);
        llDiscountPromo.setVisibility(haveDiscount ? VISIBLE : GONE);

        // A voucher counts as direct-download only when both its signature and its coupon number
        // are non-null and non-empty. In that case its plain text row below is hidden, and
        // productDownloadVoucherView receives the same data at the end.
        boolean usingDirectDownloadEventVoucher = productDetailData.signatureEvent != null
                && productDetailData.eventCupnNo != null && productDetailData.signatureEvent.length() > 0
                && productDetailData.eventCupnNo.length() > 0;
        boolean usingDirectDownloadCartVoucher = productDetailData.signatureCart != null
                && productDetailData.cartCupnNo != null && productDetailData.signatureCart.length() > 0
                && productDetailData.cartCupnNo.length() > 0;

        llEventVoucher.setVisibility( "Y".equalsIgnoreCase(productDetailData.eventCouponYn) && !usingDirectDownloadEventVoucher? VISIBLE : GONE);
        llCartVoucher.setVisibility("Y".equalsIgnoreCase(productDetailData.cartCouponYn) && !usingDirectDownloadCartVoucher? VISIBLE : GONE);

        String sEventDscAmt;
        // A positive fixed amount is shown as money; otherwise the rate is shown as a percentage.
        // For example, eventDscAmt 0 with eventDscRt 7 gives "Event Voucher: 7%".
        long eventDscAmt = ConvertUtil.toLong(productDetailData.eventDscAmt);
        if(eventDscAmt > 0){
            sEventDscAmt = ConvertUtil.doubleToMoney(eventDscAmt);
        }else{
            sEventDscAmt = ConvertUtil.toLong(productDetailData.eventDscRt) + "%";
        }

        tvEventVoucher.setText(ViewUtil.fromHtml("Event Voucher: <b>" + sEventDscAmt + "</b>"));
        // The link is kept in the view's tag so onClick can read it; a null or empty link hides
        // the see-promo button.
        tvSeeEventPromo.setTag(productDetailData.eventCouponLink);
        tvSeeEventPromo.setVisibility(productDetailData.eventCouponLink != null && productDetailData.eventCouponLink.length() > 0 ? VISIBLE : GONE);

        String sCartDscAmt;
        long cartDscAmt = ConvertUtil.toLong(productDetailData.cartDscAmt);
        if(cartDscAmt > 0){
            sCartDscAmt = ConvertUtil.doubleToMoney(cartDscAmt);
        }else{
            sCartDscAmt = ConvertUtil.toLong(productDetailData.cartDscRt) + "%";
        }

        // The Shopping prefix is added only when there is no event voucher. For example,
        // eventCouponYn N gives "Shopping Cart Voucher: ...".
        String prefix = "Y".equalsIgnoreCase(productDetailData.eventCouponYn) ? "" : "Shopping ";

        tvCartVoucher.setText(ViewUtil.fromHtml(prefix + "Cart Voucher: <b>" + sCartDscAmt + "</b>"));
        tvCartSeePromo.setTag(productDetailData.cartCouponLink);
        tvCartSeePromo.setVisibility(productDetailData.cartCouponLink != null && productDetailData.cartCouponLink.length() > 0 ? VISIBLE : GONE);

        tvReviewCount.setText(ConvertUtil.longFormat(productDetailData.reviewCnt));
        tvQACount.setText(ConvertUtil.longFormat(productDetailData.prdQnaCnt));


        // Parses the display final price text back to a number and formats it again as money.
        tvFinalPrice.setText(ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(productDetailData.dispFinalDscPrc)));

        // The download-voucher child view gets the full data, including the signature and coupon
        // numbers checked above.
        productDownloadVoucherView.setData(productDetailData);

    }

    /**
     * The original price prefers the preformatted priceSellText and falls back to the numeric
     * priceSell. The final price follows the same text-first rule with priceFinalText and
     * priceFinal.
     */
    public void setData(Product product) {
        double priceSell;
        if(product.priceSellText != null){
            priceSell = ConvertUtil.moneytoDouble(product.priceSellText);
        }else{
            priceSell = product.priceSell;
        }
        double discPrice = ConvertUtil.moneytoDouble(product.prdPrice);



        tvProductName.setText(product.productName);
        tvOriPrice.setText((product.priceSellText != null)?"Rp "+product.priceSellText: ConvertUtil.doubleToMoney(product.priceSell));
        // The struck-through original price is hidden when it equals the discount price. For
        // example, if priceSell and prdPrice both parse to 150000, only the discount price shows.
        tvOriPrice.setVisibility(priceSell == discPrice ? View.GONE : View.VISIBLE);
        // Text values get an "Rp " prefix here, while the numeric fallbacks are formatted by
        // doubleToMoney.
        tvDiscountPrice.setText(product.prdPrice == null? "" : "Rp "+product.prdPrice);
        tvFinalPrice.setText((product.priceFinalText != null) ? "Rp "+product.priceFinalText : ConvertUtil.doubleToMoney(product.priceFinal));

        // The remaining quantity shows only when qtySell is positive, but its text is updated even
        // when hidden.
        tvDiscountOfferLeft.setVisibility(product.qtySell > 0 ? VISIBLE : GONE);
        tvDiscountOfferLeft.setText(ViewUtil.fromHtml("Diskon penawaran tersisa: <b>"+ product.qtySell+"</b>"));
    }


    /**
     * Resets only the review and Q&A counters and their progress bars; prices, badges and voucher
     * rows keep their last values.
     */
    public void clear() {

        tvReviewCount.setText("");
        tvQACount.setText("");
        progressBarQA.setVisibility(GONE);
        progressBarReview.setVisibility(GONE);

    }
    /**
     * The tag holds the coupon link stored by setData(ProductDetailData). It is turned into the
     * URL for the web view page, which gets a fixed title per link.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSeeEventPromo: {
                ProductDetailWebViewActivity.open(getContext(), ConvertUtil.toString(view.getTag()), "Event Promo");
                break;
            }
            case R.id.tvCartSeePromo: {
                ProductDetailWebViewActivity.open(getContext(), ConvertUtil.toString(view.getTag()), "Shopping Promo");
                break;
            }
        }
    }


    /**
     * Builds a new dialog on each tap. It closes on a touch outside or through the close view,
     * whose listener captures the dialog and so is attached after create.
     */
    private void showInfo(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = inflate(getContext(), R.layout.alert_final_price, null);
        View flClose = dialogView.findViewById(R.id.flClose);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        flClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void phone(){
        if(phoneOrderView != null){
            phoneOrderView.phone();
        }
    }

    public void resume(){
        if(productDownloadVoucherView != null){
            productDownloadVoucherView.resume();
        }
    }
}
