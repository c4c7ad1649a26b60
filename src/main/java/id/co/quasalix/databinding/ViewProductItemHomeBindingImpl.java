/*
 * Binds a product to the home item row. The name and final price go into two text views, and the
 * seller price goes into tvSellerPrice, which is shown only when the raw sell and final prices
 * differ. setProduct and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and, when the product or full-rebind bit is present,
 * reads all product values once and writes every view. The constructor maps the views from a
 * six-slot array before the first invalidateAll, so that pass has targets.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;

public class ViewProductItemHomeBindingImpl extends ViewProductItemHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by these view ids; slots 0 to 3 come from mapBindings reading
        // the layout's binding tags.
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

    public ViewProductItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, 0 to 5, and the private constructor reads each one by a fixed
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProductItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is tvSellerPrice, while slot 1 holds the name text and slot 3 the final price
        // text, as executeBindings writes them.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Binding markers are cleared from every tagged view once mapping is done.
        this.tvSellerPrice.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the row shows its defaults even before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-rebind bit 0x2, which the
                // 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including the all-ones start value that exists until
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted and routed to setProduct; for any other id the method returns
        // false and changes nothing.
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
            // ORing in the product bit keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 12, the same id setVariable handles, before the rebind is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setProduct that lands afterwards
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field product
            id.co.quasalix.cache.Product product = mProduct;
            // field product.priceSell
            double productPriceSellProduct = 0.0;
            // field product.productName
            java.lang.String productProductName = null;
            // field product.priceFinal
            double productPriceFinalProduct = 0.0;
            // field product.priceSell != product.priceFinal
            boolean productPriceSellProductPriceFinalProduct = false;
            // field product.priceSell != product.priceFinal ? View.VISIBLE : View.INVISIBLE
            int productPriceSellProductPriceFinalProductViewVISIBLEViewINVISIBLE = 0;
            // field product.getSellerPrice()
            java.lang.String productGetSellerPriceProduct = null;
            // field product.getFinalPrice()
            java.lang.String productGetFinalPriceProduct = null;

            // The mask 0x3 means the product bit or the full-rebind bit. A null product leaves
            // both prices at 0.0 and all strings null, so the texts are cleared and, because the
            // prices are equal, tvSellerPrice becomes INVISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.priceSell
                        productPriceSellProduct = product.priceSell;
                        // read product.productName
                        productProductName = product.productName;
                        // read product.priceFinal
                        productPriceFinalProduct = product.priceFinal;
                        // read product.getSellerPrice()
                        productGetSellerPriceProduct = product.getSellerPrice();
                        // read product.getFinalPrice()
                        productGetFinalPriceProduct = product.getFinalPrice();
                    }


                        // read product.priceSell != product.priceFinal
                        productPriceSellProductPriceFinalProduct = (productPriceSellProduct) != (productPriceFinalProduct);
                if((dirtyFlags & 0x3L) != 0) {
                    if(productPriceSellProductPriceFinalProduct) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read product.priceSell != product.priceFinal ? View.VISIBLE : View.INVISIBLE
                    productPriceSellProductPriceFinalProductViewVISIBLEViewINVISIBLE = ((productPriceSellProductPriceFinalProduct) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productGetFinalPriceProduct);
            // Example: priceSell 100.0 and priceFinal 80.0 differ, so tvSellerPrice is VISIBLE,
            // while equal prices give INVISIBLE, which hides the text but keeps its space. The
            // test is exact double inequality, so prices that differ only by rounding still count
            // as different.
            this.tvSellerPrice.setVisibility(productPriceSellProductPriceFinalProductViewVISIBLEViewINVISIBLE);
            // The seller price text is written whether or not the view is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productGetSellerPriceProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.priceSell != product.priceFinal ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): product.priceSell != product.priceFinal ? View.VISIBLE : View.INVISIBLE
        flag mapping end*/

}
