/*
 * Binds the recent product layout, where the frame is the root and the image view is the only
 * other mapped view. No product value reaches any view: setProduct only stores the reference, and
 * executeBindings only clears the dirty bits.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;

public class ViewProductRecentBindingImpl extends ViewProductRecentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is found by this view id; slot 0 is the root frame.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public ViewProductRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewProductRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[1]
            );
        // flImageView is bindings[0], the root, and its binding marker is cleared after mapping.
        this.flImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit; the pass that follows clears it without writing
                // to any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This turns false after the first executeBindings, since nothing else here sets bits
            // again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 goes to setProduct; any other id returns false.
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
        // Only stores the product: no bit is set, no rebind is requested and no change is
        // notified.
        this.mProduct = Product;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the bits, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag mapping end*/

}
