/*
 * Hosts the lower part of a product detail page: delivery, benefits, announcement, seller,
 * reviews, Q&A, related products, banners and the phone-order panel. The constructors inflate
 * nothing. The first setData call inflates the layout through create and fills the children 100 ms
 * later; later calls fill at once. Product data and option data arrive separately, and
 * showBuyDialog needs both before it builds a BuyViewDialog. Many other methods delegate to
 * deliveryView or to the current buy dialog and return a default until those exist.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.api.PostData;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.databinding.ViewProductDetailPageAdditionalInfoBinding;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.benefit.BenefitView;
import id.co.quasalix.pdp.buy.BuyListener;
import id.co.quasalix.pdp.buy.BuyViewDialog;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.pdp.delivery.DeliverySellerEcouponView;
import id.co.quasalix.pdp.delivery.DeliverySellerInfoView;
import id.co.quasalix.pdp.delivery.DeliveryView;
import id.co.quasalix.pdp.detail.sellerlocation.SellerLocationListener;
import id.co.quasalix.pdp.qa.ProductQaView;
import id.co.quasalix.pdp.qa.ReviewQATotalListener;
import id.co.quasalix.pdp.related.EmarsysProductView;
import id.co.quasalix.pdp.review.ProductReviewView;
import id.co.quasalix.pdp.seller.ISellerInfoCallback;
import id.co.quasalix.pdp.seller.RelatedProductView;
import id.co.quasalix.pdp.seller.SellerInfoView;
import id.co.quasalix.pdp.seller.SellerLocationView;
import id.co.quasalix.pdp.topsection.PromotionTextView;

public class ProductDetailPageAdditionalInfoView extends FrameLayout {
    public ProductDetailPageAdditionalInfoView(Context context) {
        super(context);
    }

    public ProductDetailPageAdditionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailPageAdditionalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductDetailPageAdditionalInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private View view;
    private BenefitView benefitView;
    private DeliveryView deliveryView;
    private ProductAnnounceWebview productAnnounceWebview;
    private SellerLocationView sellerLocationView;
    private SellerInfoView sellerInfoView;
    private DeliverySellerInfoView deliverySellerInfoView;
    private DeliverySellerEcouponView deliverySellerEcouponView;
    private ProductReviewView productReviewView;
    private ProductQaView productQaView;
    private RelatedProductView sellerRelatedProductView;
    private EmarsysProductView emarsyProductView;
    private ProductDetailView productDetailView;
    private PromoPagerView productDetailBannerView;
    private PromotionTextView promotionTextView;
    private PhoneOrderView phoneOrderView;

    /**
     * Set by the product fillData. Null means no product has been shown yet, and showBuyDialog
     * refuses to open while it is null.
     */
    private ProductDetailData productDetailData;


    /**
     * Runs once, on the first setData of either kind. The review and Q&A listeners are read from
     * their fields here. So setReviewChangeTotalListener and setQAChangeTotalListener must be
     * called before the first setData if they are to reach those child views.
     */
    private void create() {
        // Inflates with attachToRoot true, so the layout becomes a child of this FrameLayout and
        // view holds its root.
        view = ((ViewProductDetailPageAdditionalInfoBinding)DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_product_detail_page_additional_info, this, true)).getRoot();

        benefitView = view.findViewById(R.id.benefitNewView);
        deliveryView = view.findViewById(R.id.deliveryView);
        productAnnounceWebview = view.findViewById(R.id.productAnnounceWebview);
        sellerLocationView = view.findViewById(R.id.sellerLocationView);
        sellerInfoView = view.findViewById(R.id.sellerInfoView);

        productDetailBannerView = view.findViewById(R.id.productDetailBannerView);
        promotionTextView = view.findViewById(R.id.promotionTextView);

        deliverySellerInfoView = view.findViewById(R.id.deliverySellerInfoView);
        deliverySellerEcouponView = view.findViewById(R.id.deliverySellerEcouponView);

        sellerRelatedProductView = view.findViewById(R.id.sellerRelatedProductView);
        emarsyProductView = view.findViewById(R.id.emarsyProductView);

        productDetailView = view.findViewById(R.id.productDetailView);

        productReviewView = view.findViewById(R.id.productReviewView);
        productReviewView.setListener(reviewTotalListener);

        productQaView = view.findViewById(R.id.productQaView);
        productQaView.setListener(qaTotalListener);
        phoneOrderView = view.findViewById(R.id.phoneOrderView);
    }

    /**
     * Does nothing before create has run, because each child is checked for null.
     */
    public void clear() {
        if (sellerRelatedProductView != null)
            sellerRelatedProductView.clear();
        if (emarsyProductView != null)
            emarsyProductView.clear();
    }

    private ProductOption productOption;

    private BuyListener buyListener;

    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    private ReviewQATotalListener qaTotalListener;
    public void setQAChangeTotalListener(ReviewQATotalListener listener) {
        this.qaTotalListener = listener;
    }
    private ReviewQATotalListener reviewTotalListener;
    public void setReviewChangeTotalListener(ReviewQATotalListener listener) {
        this.reviewTotalListener = listener;
    }

    /**
     * On the first call the fill is deferred 100 ms after inflation. If another setData fills in
     * the meantime, productDetailData is no longer null and the delayed fill is skipped, so the
     * newer product wins.
     */
    public void setData(ProductDetailData data, boolean firstLoad, ISellerInfoCallback callback) {
        if (view == null) {
            create();
            view.postDelayed(() -> {
                if (productDetailData == null)
                    fillData(data, firstLoad, callback);
            }, 100);
        } else {
            fillData(data, firstLoad, callback);
        }
    }

    public void setData(ProductOption data) {
        // Stored before any fill, so showBuyDialog can use it even while the fill is still
        // deferred.
        this.productOption = data;
        if (view == null) {
            create();
            view.postDelayed(() -> {
                // Identity check: a newer setData(ProductOption) within the 100 ms window replaces
                // the field and fills directly, so the stale delayed fill is dropped.
                if (productOption == data)
                    fillData(data);
            }, 100);
        } else {
            fillData(data);
        }
    }

    /**
     * These delivery and seller wrappers return false, null or nothing until create has run.
     */
    public boolean isValidGlobalSeller() {
        if (deliveryView == null)
            return false;
        return deliveryView.isValidGlobalSeller();
    }

    public boolean isValid(ProductOption data) {
        if (deliveryView == null)
            return false;
        return deliveryView.isValid(data);
    }

    public ProductDetailDeliveryItem getProductDetailDeliveryItem() {
        if (deliveryView == null)
            return null;
        return deliveryView.getProductDetailDeliveryItem();
    }

    public void buildParams(BuyPostData postData) {
        if (deliveryView == null)
            return;
        deliveryView.buildParams(postData);
    }

    public void setLocationListener(SellerLocationListener listener) {
        if (sellerLocationView == null)
            return;
        sellerLocationView.setLocationListener(listener);
    }

    public void loadImage() {
        if (sellerRelatedProductView != null)
            sellerRelatedProductView.reload();

        if (emarsyProductView != null)
            emarsyProductView.reload();
    }

    public void addSellerInfoFavorite() {
        if (sellerInfoView == null)
            return;
        sellerInfoView.addFavorite();
    }

    /**
     * Adds the seller block's top to this view's own top and subtracts the snsLoginSize dimension.
     * For example, a child top of 800, an own top of 1200 and a 56-pixel dimension give 1944.
     * Returns 0 before create.
     */
    public int getSellerInfoTop() {
        if (sellerInfoView == null)
            return 0;

        return sellerInfoView.getTop() + getTop() - getResources().getDimensionPixelSize(R.dimen.snsLoginSize);
    }

    /**
     * Requires create to have run, since the children are used here without null checks.
     */
    private void fillData(ProductDetailData data, boolean firstLoad, ISellerInfoCallback callback) {
        this.productDetailData = data;
        promotionTextView.setData(data);
        deliverySellerInfoView.setData(data);

        benefitView.setData(data);

        deliveryView.setData(data);
        productAnnounceWebview.setData(data);
        deliverySellerEcouponView.setData(data);

        productDetailView.setData(data);

        phoneOrderView.setData(data);

        // After cancel, the seller, related-product, review and Q&A children are no longer filled,
        // while the views above still are.
        if (!cancelled) {
            sellerLocationView.setData(data, "DEFALUT");
            sellerInfoView.setData(data, firstLoad, callback);
            sellerRelatedProductView.setData(data, firstLoad);
            emarsyProductView.setData(data, firstLoad);
            productReviewView.setData(data, firstLoad);
            productQaView.setData(data, firstLoad);
        }

        // The banner pager is shown only for a non-empty banner list and is resized to that list;
        // otherwise it is hidden.
        boolean valid = data.prdDtlBanner != null && data.prdDtlBanner.size() > 0;
        productDetailBannerView.setVisibility(valid ? View.VISIBLE: View.GONE);
        if (valid)
            productDetailBannerView.resize(data.prdDtlBanner);
    }

    /**
     * Option data updates only productDetailView.
     */
    private void fillData(ProductOption data) {
        productDetailView.setData(data);
    }

    private boolean cancelled;
    /**
     * One-way: nothing in this class resets cancelled.
     */
    public void cancel() {
        cancelled = true;
    }

    private BuyViewDialog buyDialog;
    /**
     * Each call builds a new dialog and replaces buyDialog, so the delegate methods below act on
     * the most recently opened one.
     */
    public void showBuyDialog() {
        if (productDetailData == null) {
            Toast.makeText(getContext(), "Informasi produk tidak tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        // Missing options are reported through the buy listener's onProductOptionFailed when a
        // listener is set, otherwise through a toast.
        if (productOption == null) {
            if (buyListener !=null)
                buyListener.onProductOptionFailed();
            else
                Toast.makeText(getContext(), "Informasi produk tidak tersedia", Toast.LENGTH_SHORT).show();
            return;
        }

        buyDialog = new BuyViewDialog(getContext(), R.style.Theme_FullDialog);
        buyDialog.setProductDetailData(productDetailData);
        buyDialog.setOptions(productOption);
        // Takes the current delivery choice from deliveryView, or null before create.
        buyDialog.setProductDetailDeliveryItem(getProductDetailDeliveryItem());
        buyDialog.setCanceledOnTouchOutside(true);
        buyDialog.setCancelable(true);
        // The listener is read at this point, so a later setBuyListener does not reach this
        // dialog.
        buyDialog.setListener(buyListener);
        buyDialog.show();
    }

    /**
     * The methods from here through submit forward to the current buy dialog. They return 0, null
     * or nothing until showBuyDialog has opened one.
     */
    public void buyOptionError() {
        if (buyDialog == null)
            return;
        this.buyDialog.optionError();
    }

    public void buyOptionSuccess(ProductOption productOption) {
        if (buyDialog == null)
            return;
        this.buyDialog.optionSuccess(productOption);
    }

    public void buyFinished() {
        if (buyDialog == null)
            return;
        buyDialog.buyFinished();
    }

    public int getQtyStock() {
        if (buyDialog == null)
            return 0;
        return buyDialog.getQtyStock();
    }

    public void combineDelivery(ProductDetailDeliveryItem item) {
        if (buyDialog == null)
            return;
        buyDialog.combineDelivery(item);
    }

    public double getTotalPrice() {
        if (buyDialog == null)
            return 0;
        return buyDialog.getTotalPrice();
    }



    public ProductOption getProductOption() {
        if (buyDialog == null)
            return null;
        return buyDialog.getProductOption();
    }

    public void buildOptionsParam(PostData pd) {
        if (buyDialog == null)
            return;
        buyDialog.buildOptionsParam(pd);
    }

    public void buildNoOptionParam(PostData pd) {
        if (buyDialog == null)
            return;
        buyDialog.buildNoOptionParam(pd);
    }

    public void buildAddProductParam(PostData pd) {
        if (buyDialog == null)
            return;
        buyDialog.buildAddProductParam(pd);
    }

    public void submit() {
        if (buyDialog == null)
            return;
        buyDialog.submit();
    }

    /**
     * Unlike the other delivery wrappers this one has no null check, so create must have run
     * first.
     */
    public void setDeliveryItem(ProductDetailDeliveryItem item) {
        deliveryView.setDeliveryItem(item);
    }

    public void loadLocation() {

    }
}
