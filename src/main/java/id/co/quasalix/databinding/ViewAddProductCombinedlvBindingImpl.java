/*
 * Binds the add-product card layout to a Presenter and a Product. The product's name and final
 * price go into two text views, and a click on the card comes back to this object through a
 * numbered callback, which forwards it to the presenter. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock,
 * then updates only the views whose bits were set. The presenter is never pushed into a view; it
 * is read again at click time.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAddProductCombinedlvBindingImpl extends ViewAddProductCombinedlvBinding implements id.co.quasalix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id go into slots 3 to 5 of the six-slot bindings array. Slots 0
        // to 2 hold the card, the name view and the price view, in the order the private
        // constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.flImageView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.imageView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.llAdd, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView productNameView;
    // listeners
    private final View.OnClickListener mCallback1;

    public ViewAddProductCombinedlvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be the highest slot index plus one, or slot 5 (llAdd) would not fit in
        // the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAddProductCombinedlvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[1];
        this.productNameView.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.co.quasalix.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit so the first executeBindings attaches the listener and fills both text
        // views before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. The 0x4 bit alone matches both
                // executeBindings tests (0x4 for the listener, 0x6 for the text).
                mDirtyFlags = 0x4L;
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

    /**
     * Ids 11 and 12 are the same ids the matching setters pass to notifyPropertyChanged. Any other
     * id returns false, and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((id.co.quasalix.pdp.buy.combine.dialog.Presenter) variable);
        }
        else if (12 == variableId) {
            setProduct((id.co.quasalix.cache.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable id.co.quasalix.pdp.buy.combine.dialog.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setProduct(@Nullable id.co.quasalix.cache.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        id.co.quasalix.pdp.buy.combine.dialog.Presenter presenter = mPresenter;
        id.co.quasalix.cache.Product product = mProduct;
        java.lang.String productFinalPrice = null;
        java.lang.String productProductName = null;

        // 0x6 is the product bit (0x2) or the full-invalidate bit (0x4). Example: after setProduct
        // alone the flags are 0x2, so 0x2 & 0x6 = 0x2 and both texts refresh, while 0x2 & 0x4 = 0
        // skips the listener. After setPresenter alone the flags are 0x1, which matches neither
        // test.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null product leaves both strings null, and that null is what gets passed to
                // both text views.
                if (product != null) {
                    // read product.finalPrice
                    productFinalPrice = product.getFinalPrice();
                    // read product.productName
                    productProductName = product.productName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on the presenter, so it is attached only on a full
            // invalidate and survives presenter changes.
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, productProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productFinalPrice);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        id.co.quasalix.pdp.buy.combine.dialog.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is copied to a local first so the null check and the call see the same
        // reference; with no presenter the click has no effect.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.doNothing();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
