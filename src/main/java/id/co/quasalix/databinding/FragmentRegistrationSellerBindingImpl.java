/*
 * Concrete binding for the seller registration layout. The constructor maps the tree into five
 * slots, clears the marker tags on the two views found by tag, and calls invalidateAll. The
 * binding pass that follows reads and clears the dirty mask under the lock. When bit 0x1 was set,
 * it turns off the pager's show-all promo visibility and sizes the pager from two integer
 * resources.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.registration.seller.SellerButtonView;

public class FragmentRegistrationSellerBindingImpl extends FragmentRegistrationSellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three buttons are found by id, in slots 2 to 4. Slot 0 (the root scroll view)
        // and slot 1 (the promo pager) are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.individualButtonView, 2);
        sViewsWithIds.put(R.id.corporateButtonView, 3);
        sViewsWithIds.put(R.id.globalButtonView, 4);
    }

    public FragmentRegistrationSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.registration.seller.SellerButtonView) bindings[3]
            , (id.co.quasalix.registration.seller.SellerButtonView) bindings[4]
            , (id.co.quasalix.registration.seller.SellerButtonView) bindings[2]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[0]
            );
        // Clears the marker tags on the two tag-located views before the binding is stored on the
        // root.
        this.registrationPromoPagerView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies then resets the mask inside the lock. An invalidateAll that runs after the reset
        // sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set both by the all-ones start value and by invalidateAll, so this block runs
        // on the first pass and after every full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            this.registrationPromoPagerView.setShowAllPromoVisible(false);
            // Width and height come from integer resources, so they can differ by resource
            // qualifier without a code change.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.registrationPromoPagerView, this.registrationPromoPagerView.getResources().getInteger(R.integer.registration_promo_width), this.registrationPromoPagerView.getResources().getInteger(R.integer.registration_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
