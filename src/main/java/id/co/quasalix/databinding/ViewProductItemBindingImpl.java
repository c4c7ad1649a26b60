/*
 * Binds a product to a card layout: the product name, final price and seller price go into three
 * text views, and the premium flag decides whether ivPlus is shown. setProduct and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits.
 * If the product bit or the full-rebind bit is set, it reads every product value once and writes
 * all four views. The constructor maps the views before it calls invalidateAll, so the first pass
 * has targets to write into.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;

public class ViewProductItemBindingImpl extends ViewProductItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 6 of the bindings array are found by these view ids; mapBindings fills slots
        // 0 to 4 from the layout's own binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flImageView, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, 0 to 6, and each cast in the private constructor reads a fixed
        // slot, so the numbers here and there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Binding markers are cleared from the mapped views once they have been located.
        this.ivPlus.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSellerPrice.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show product values, or their defaults, before any
        // setProduct call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: only the full-rebind bit 0x2 remains, and the 0x3
                // mask in executeBindings accepts it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that lasts until
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is routed to setProduct; any other id returns false and changes nothing.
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
            // ORing in the product bit 0x1 keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 12 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setProduct that lands afterwards
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field product
            id.co.quasalix.cache.Product product = mProduct;
            // field product.isPremium()
            boolean productIsPremium = false;
            // field product.isPremium() ? View.VISIBLE : View.GONE
            int productIsPremiumViewVISIBLEViewGONE = 0;
            // field product.getFinalPrice()
            java.lang.String productPriceFinalProduct = null;
            // field product.productName
            java.lang.String productProductName = null;
            // field product.getSellerPrice()
            java.lang.String productGetSellerPriceProduct = null;

            // The mask 0x3 means the product bit or the full-rebind bit. With a null product every
            // value keeps its default: the texts become null and, since isPremium stays false,
            // ivPlus gets GONE.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.isPremium()
                        productIsPremium = product.isPremium();
                        // read product.getFinalPrice()
                        productPriceFinalProduct = product.getFinalPrice();
                        // read product.productName
                        productProductName = product.productName;
                        // read product.getSellerPrice()
                        productGetSellerPriceProduct = product.getSellerPrice();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(productIsPremium) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read product.isPremium() ? View.VISIBLE : View.GONE
                    productIsPremiumViewVISIBLEViewGONE = ((productIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPlus.setVisibility(productIsPremiumViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productPriceFinalProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productGetSellerPriceProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.isPremium() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): product.isPremium() ? View.VISIBLE : View.GONE
        flag mapping end*/

}
