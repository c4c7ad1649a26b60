/*
 * Shows one Product in the deals layout: its name, final price and seller price as text, and a
 * frame that is visible only when the product is sold out. setProduct stores the product, sets bit
 * 0x1 and requests a rebind. executeBindings copies and clears the flags, reads the product's
 * values once and writes all four views together. Bit 0x2 is the full-refresh bit set by
 * invalidateAll.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;

public class ViewPromoProductShockingDealsBindingImpl extends ViewPromoProductShockingDealsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // flImageView and imageView have no binding expression, so they are found by id and placed
        // in slots 5 and 6.
        sViewsWithIds.put(R.id.flImageView, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewPromoProductShockingDealsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout, three bound TextViews and a FrameLayout found by tag, plus
        // the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPromoProductShockingDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root llRoot and slot 3 is the seller price text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSellerPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, replacing the initial all-ones value.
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
        // Any other id is rejected with false.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a product set during this pass raises a new bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int productIsSoldOutViewVISIBLEViewGONE = 0;
        java.lang.String productFinalPrice = null;
        java.lang.String productProductName = null;
        java.lang.String productSellerPrice = null;
        id.co.quasalix.cache.Product product = mProduct;



        // Mask 0x3 matches a new product or a full refresh, and either one updates every bound
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean productIsSoldOut = false;


                // With a null product the three strings stay null and productIsSoldOut stays
                // false, so the sold-out frame ends up GONE.
                if (product != null) {
                    // read product.finalPrice
                    productFinalPrice = product.getFinalPrice();
                    // read product.productName
                    productProductName = product.productName;
                    // read product.sellerPrice
                    productSellerPrice = product.getSellerPrice();
                    // read product.isSoldOut
                    productIsSoldOut = product.isSoldOut();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(productIsSoldOut) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read product.isSoldOut ? View.VISIBLE : View.GONE
                    productIsSoldOutViewVISIBLEViewGONE = ((productIsSoldOut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 2 gets the product name, slot 4 the final price and tvSellerPrice the seller
            // price.
            this.mboundView1.setVisibility(productIsSoldOutViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productSellerPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.isSoldOut ? View.VISIBLE : View.GONE
        flag 3 (0x8L): product.isSoldOut ? View.VISIBLE : View.GONE
    flag mapping end*/
}
