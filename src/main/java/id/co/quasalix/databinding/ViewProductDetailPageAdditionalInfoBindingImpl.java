/*
 * Implements the additional-info binding: it maps the layout's views into a 16-slot array, hands
 * fifteen of them to the superclass and configures the top banner on a full refresh. The layout
 * has no bindable variables, so the only dirty bit is 0x1, which invalidateAll sets and
 * executeBindings clears. The banner setup reads its text and size from the banner view's own
 * resources.
 */
package id.co.quasalix.databinding;

import android.view.View;

import id.co.quasalix.R;

public class ViewProductDetailPageAdditionalInfoBindingImpl extends ViewProductDetailPageAdditionalInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These are slot indexes for views located by id, 2 to 15. Slot 0 (the root) and slot 1
        // (the banner) have no entry here, so no id may be mapped to 0 or 1.
        sViewsWithIds.put(R.id.benefitNewView, 2);
        sViewsWithIds.put(R.id.promotionTextView, 3);
        sViewsWithIds.put(R.id.deliveryView, 4);
        sViewsWithIds.put(R.id.deliverySellerInfoView, 5);
        sViewsWithIds.put(R.id.deliverySellerEcouponView, 6);
        sViewsWithIds.put(R.id.sellerLocationView, 7);
        sViewsWithIds.put(R.id.sellerInfoView, 8);
        sViewsWithIds.put(R.id.productDetailView, 9);
        sViewsWithIds.put(R.id.productReviewView, 10);
        sViewsWithIds.put(R.id.productQaView, 11);
        sViewsWithIds.put(R.id.phoneOrderView, 12);
        sViewsWithIds.put(R.id.productAnnounceWebview, 13);
        sViewsWithIds.put(R.id.emarsyProductView, 14);
        sViewsWithIds.put(R.id.sellerRelatedProductView, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewProductDetailPageAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot index used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewProductDetailPageAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given in the map above; the banner comes from slot 1.
        super(bindingComponent, root, 0, (id.co.quasalix.pdp.benefit.BenefitView) bindings[2], (id.co.quasalix.pdp.delivery.DeliverySellerEcouponView) bindings[6], (id.co.quasalix.pdp.delivery.DeliverySellerInfoView) bindings[5], (id.co.quasalix.pdp.delivery.DeliveryView) bindings[4], (id.co.quasalix.pdp.related.EmarsysProductView) bindings[14], (id.co.quasalix.pdp.PhoneOrderView) bindings[12], (id.co.quasalix.pdp.ProductAnnounceWebview) bindings[13], (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1], (id.co.quasalix.pdp.ProductDetailView) bindings[9], (id.co.quasalix.pdp.qa.ProductQaView) bindings[11], (id.co.quasalix.pdp.review.ProductReviewView) bindings[10], (id.co.quasalix.pdp.topsection.PromotionTextView) bindings[3], (id.co.quasalix.pdp.seller.SellerInfoView) bindings[8], (id.co.quasalix.pdp.seller.SellerLocationView) bindings[7], (id.co.quasalix.pdp.seller.RelatedProductView) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        // The banner's tag is cleared like the root's, since the banner is mapped as a bound view
        // rather than by id.
        this.productDetailBannerView.setTag(null);

        setRootTag(root);
        // Sets bit 0x1 so the first pass sets up the banner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout has no variables, so nothing is stored, whatever id is passed.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass after invalidateAll; later passes find 0 and leave the
        // banner as it is.
        if ((dirtyFlags & 0x1L) != 0) {

            this.productDetailBannerView.setPagingVisible(false);
            this.productDetailBannerView.setPromotionalCreative(productDetailBannerView.getResources().getString(R.string.pdp_bottom_banner));
            // Width and height come from integer resources, resolved through the banner's own
            // resources so they follow its context's configuration.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.productDetailBannerView, productDetailBannerView.getResources().getInteger(R.integer.hot_promo_width), productDetailBannerView.getResources().getInteger(R.integer.hot_promo_height));
        }
    }
}
