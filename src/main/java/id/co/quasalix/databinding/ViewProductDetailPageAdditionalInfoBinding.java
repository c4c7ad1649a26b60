/*
 * Declares the typed handle for the product detail page's additional-info layout: fifteen public
 * final references to the custom views inside it, plus static factories that inflate that layout
 * or bind an existing view of it. The constructor only stores the views it is given;
 * ViewProductDetailPageAdditionalInfoBindingImpl finds them in the inflated tree and passes them
 * in. The inflate and bind overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProductDetailPageAdditionalInfoBinding extends ViewDataBinding {

    // view fields
    public final id.co.quasalix.pdp.benefit.BenefitView benefitNewView;
    public final id.co.quasalix.pdp.delivery.DeliverySellerEcouponView deliverySellerEcouponView;
    public final id.co.quasalix.pdp.delivery.DeliverySellerInfoView deliverySellerInfoView;
    public final id.co.quasalix.pdp.delivery.DeliveryView deliveryView;
    public final id.co.quasalix.pdp.related.EmarsysProductView emarsyProductView;
    public final id.co.quasalix.pdp.PhoneOrderView phoneOrderView;
    public final id.co.quasalix.pdp.ProductAnnounceWebview productAnnounceWebview;
    /**
     * This is the only view the Impl configures in executeBindings: it turns paging off, sets the
     * creative from a string resource and sizes the view from two integer resources. It has no
     * entry in the Impl's id map and is taken from binding slot 1.
     */
    public final id.co.quasalix.baseview.promo.PromoPagerView productDetailBannerView;
    public final id.co.quasalix.pdp.ProductDetailView productDetailView;
    public final id.co.quasalix.pdp.qa.ProductQaView productQaView;
    public final id.co.quasalix.pdp.review.ProductReviewView productReviewView;
    public final id.co.quasalix.pdp.topsection.PromotionTextView promotionTextView;
    public final id.co.quasalix.pdp.seller.SellerInfoView sellerInfoView;
    public final id.co.quasalix.pdp.seller.SellerLocationView sellerLocationView;
    public final id.co.quasalix.pdp.seller.RelatedProductView sellerRelatedProductView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     * Views arrive in alphabetical order of field name, not in slot order, so each argument must
     * be matched to its parameter name rather than to its index in the bindings array.
     */
    protected ViewProductDetailPageAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.pdp.benefit.BenefitView benefitNewView
        , id.co.quasalix.pdp.delivery.DeliverySellerEcouponView deliverySellerEcouponView
        , id.co.quasalix.pdp.delivery.DeliverySellerInfoView deliverySellerInfoView
        , id.co.quasalix.pdp.delivery.DeliveryView deliveryView
        , id.co.quasalix.pdp.related.EmarsysProductView emarsyProductView
        , id.co.quasalix.pdp.PhoneOrderView phoneOrderView
        , id.co.quasalix.pdp.ProductAnnounceWebview productAnnounceWebview
        , id.co.quasalix.baseview.promo.PromoPagerView productDetailBannerView
        , id.co.quasalix.pdp.ProductDetailView productDetailView
        , id.co.quasalix.pdp.qa.ProductQaView productQaView
        , id.co.quasalix.pdp.review.ProductReviewView productReviewView
        , id.co.quasalix.pdp.topsection.PromotionTextView promotionTextView
        , id.co.quasalix.pdp.seller.SellerInfoView sellerInfoView
        , id.co.quasalix.pdp.seller.SellerLocationView sellerLocationView
        , id.co.quasalix.pdp.seller.RelatedProductView sellerRelatedProductView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitNewView = benefitNewView;
        this.deliverySellerEcouponView = deliverySellerEcouponView;
        this.deliverySellerInfoView = deliverySellerInfoView;
        this.deliveryView = deliveryView;
        this.emarsyProductView = emarsyProductView;
        this.phoneOrderView = phoneOrderView;
        this.productAnnounceWebview = productAnnounceWebview;
        this.productDetailBannerView = productDetailBannerView;
        this.productDetailView = productDetailView;
        this.productQaView = productQaView;
        this.productReviewView = productReviewView;
        this.promotionTextView = promotionTextView;
        this.sellerInfoView = sellerInfoView;
        this.sellerLocationView = sellerLocationView;
        this.sellerRelatedProductView = sellerRelatedProductView;
    }

    //binders
    public static ViewProductDetailPageAdditionalInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, if any.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductDetailPageAdditionalInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout with root as parent and adds it to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ViewProductDetailPageAdditionalInfoBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_product_detail_page_additional_info, root, attachToRoot, component);
    }
    public static ViewProductDetailPageAdditionalInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductDetailPageAdditionalInfoBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Passes a null parent and no attach, so the returned root view has no parent.
        return androidx.databinding.ViewDataBinding.<ViewProductDetailPageAdditionalInfoBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_product_detail_page_additional_info, null, false, component);
    }
    public static ViewProductDetailPageAdditionalInfoBinding bind(android.view.View view) {
        // Meant for a view already inflated from this layout; it uses the default component, as
        // inflate does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductDetailPageAdditionalInfoBinding bind(android.view.View view, Object component) {
        // The result of the generic bind is cast to this type, so the view must come from this
        // same layout.
        return (ViewProductDetailPageAdditionalInfoBinding)bind(component, view, id.co.quasalix.R.layout.view_product_detail_page_additional_info);
    }
}
