/*
 * Shows a product's name and final price in a list item. setProduct stores the Product, raises
 * dirty bit 0x1, notifies property listeners and requests a rebind. executeBindings takes and
 * clears the flags under the lock; when bit 0x1 or 0x2 is set, it reads productName and
 * getFinalPrice() once and writes both strings into their TextViews. The constructor calls
 * invalidateAll after mapping five slots, setting bit 0x2, so the first pass runs even before any
 * product is set.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewFavSellerProductItemBindingImpl extends ViewFavSellerProductItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // flImageView and imageView are found by id in slots 3 and 4; the name and price TextViews
        // in slots 1 and 2 are located by their binding tags instead.
        sViewsWithIds.put(id.co.quasalix.R.id.flImageView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.imageView, 4);
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView productNameView;

    public ViewFavSellerProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFavSellerProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The name TextView is kept only in this class, while the price TextView is the parent's
        // tvPrice field.
        this.productNameView = (android.widget.TextView) bindings[1];
        this.productNameView.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, while bit 0x1 is set by setProduct.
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
        // Only variable id 12 is routed to setProduct, and the cast throws ClassCastException if
        // the value is not a Product; any other id makes the method return false.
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
            // Bit 0x1 is set before the rebind request, so the next executeBindings sees the
            // product change even if a pass is already scheduled.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about id 12 here, before the views change,
        // because the rebind is only requested.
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
            // Copying and clearing under the lock lets a setProduct that arrives mid-update set a
            // new bit for its own pass.
            mDirtyFlags = 0;
        }
        id.co.quasalix.cache.Product product = mProduct;
        java.lang.String productPriceProductPrice = null;
        java.lang.String productProductName = null;

        // Mask 0x3 covers both bits. For example, flags 0x2 from invalidateAll and flags 0x1 from
        // setProduct both lead to the product being read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product, both strings stay null and the TextViews are given null
                // text.
                if (product != null) {
                    // read product.finalPrice
                    productPriceProductPrice = product.getFinalPrice();
                    // read product.productName
                    productProductName = product.productName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both TextViews update under the same mask, since one product change can alter name
            // and price. TextViewBindingAdapter.setText returns early when the text is unchanged,
            // so a repeated pass with the same product leaves the views alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productPriceProductPrice);
        }
    }
}
