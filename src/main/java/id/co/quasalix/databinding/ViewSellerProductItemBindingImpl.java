/*
 * Maps the seller product item's inflated views into fields and tracks pending changes as bits in
 * mDirtyFlags. On each binding pass it copies the product's name, final price, seller price and
 * discount state into three text views. setProduct and setVariable mark bit 0x1 and request a
 * rebind, and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * object lock, then refreshes all bound views when either bit is set. A null product leaves every
 * text null and hides the seller price.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewSellerProductItemBindingImpl extends ViewSellerProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-only views fill slots 4 and 5 of the bindings array, and the constructor
        // casts those same slots, so the numbers here and there must change together.
        sViewsWithIds.put(R.id.flImageView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewSellerProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 to 5, one for each view the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSellerProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false; slot 2 becomes tvSellerPrice.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is reset to null once its slot has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSellerPrice.setTag(null);
        // Links the binding to its root view so that later bind calls on that view can find this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the views
        // show the null-product state (empty texts, hidden seller price) even if setProduct is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it drops a pending 0x1, but 0x2 alone
                // still passes the 0x3 mask in executeBindings, so a full refresh still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the "product" variable
        if (12 == variableId) {
            // A value that is not a Product fails the cast with ClassCastException, and any other
            // id returns false so the caller can tell that the variable is not part of this
            // layout.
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
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setProduct calls before the next pass refresh the views only once, with the last
        // product.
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
            // Copying and clearing under the lock means a setProduct call that arrives during this
            // pass sets a new bit and triggers another pass, and that update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productHasDiscountViewVISIBLEViewINVISIBLE = 0;
        id.co.quasalix.cache.Product product = mProduct;
        java.lang.String productFinalPrice = null;
        java.lang.String productProductName = null;
        boolean productHasDiscount = false;
        java.lang.String productSellerPrice = null;

        // The mask 0x3 covers both the product bit and the invalidateAll bit, so either one causes
        // a full re-read.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null product the locals keep their defaults: both texts null and
                // hasDiscount false. For example, a product with a discount yields View.VISIBLE,
                // and one without yields View.INVISIBLE.
                if (product != null) {
                    // read product.getFinalPrice()
                    productFinalPrice = product.getFinalPrice();
                    // read product.productName
                    productProductName = product.productName;
                    // read product.getSellerPrice()
                    productSellerPrice = product.getSellerPrice();
                    // read product.hasDiscount()
                    productHasDiscount = product.hasDiscount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productHasDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read product.hasDiscount() ? View.VISIBLE : View.INVISIBLE
                productHasDiscountViewVISIBLEViewINVISIBLE = ((productHasDiscount) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productFinalPrice);
            // INVISIBLE keeps tvSellerPrice's space in the layout. Its text is still written on
            // every pass, even while it is hidden.
            this.tvSellerPrice.setVisibility(productHasDiscountViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productSellerPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.hasDiscount() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): product.hasDiscount() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
