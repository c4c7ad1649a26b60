/*
 * Fills the deals product item from a Product. The constructor collects the layout's eight views,
 * stores them and schedules a first pass. setProduct, reached directly or through setVariable with
 * id 12, stores the product, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the bits under this object's lock, reads the name, prices, discount rate and premium
 * flag, and writes them to the views. Bit 0x2 marks a full invalidation, and either bit updates
 * all five views together.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewHomeDealsProductItemBindingImpl extends ViewHomeDealsProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that have ids but no expressions go to slots 6 and 7; slots 0 to 5 come
        // from the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flImageView, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewHomeDealsProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root LinearLayout, 1 ivPlus, 2 product name text, 3 tvSellerPrice, 4
        // tvPrice, 5 tvPercent, 6 flImageView, 7 imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHomeDealsProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags on bound views removes the markers used while mapping. setRootTag then
        // tags the root with this binding so bind can find it again.
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSellerPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setProduct is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 alone already passes every 0x3 test in executeBindings,
                // so it covers all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 12 is ignored and returns false. A value with id 12 that is not a
        // Product throws ClassCastException at the cast.
        if (12 == variableId) {
            setProduct((id.co.quasalix.cache.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable id.co.quasalix.cache.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the bits, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means setters running meanwhile set new bits
            // for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productProductName = null;
        boolean productIsPremium = false;
        int productIsPremiumViewVISIBLEViewGONE = 0;
        int productDiscountRate = 0;
        java.lang.String productDiscountRatePercent = null;
        java.lang.String productSellerPrice = null;
        java.lang.String productFinalPrice = null;
        id.co.quasalix.cache.Product product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null product the defaults stand: no name or prices, "0%" as the percent
                // text, and the plus icon GONE. Example: discountRate 25 with premium true gives
                // "25%" and a VISIBLE icon.
                if (product != null) {
                    // read product.premium
                    productIsPremium = product.isPremium();
                    // read product.finalPrice
                    productFinalPrice = product.getFinalPrice();
                    // read product.productName
                    productProductName = product.productName;
                    // read product.sellerPrice
                    productSellerPrice = product.getSellerPrice();
                    // read product.discountRate
                    productDiscountRate = product.getDiscountRate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsPremium) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read product.premium ? View.VISIBLE : View.GONE
                productIsPremiumViewVISIBLEViewGONE = ((productIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.discountRate + "%"
                productDiscountRatePercent = productDiscountRate + "%";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPlus.setVisibility(productIsPremiumViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, productDiscountRatePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productSellerPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
