/*
 * Maps the collapsing toolbar's views into the inherited fields and, on its binding pass, sizes
 * the image pager from two integer resources. No variables exist, so bit 0x1 from invalidateAll is
 * the only trigger. The constructor calls invalidateAll, so the size is applied on the first pass
 * after inflation and again only after another invalidateAll.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewToolbarPdpCollapsingBindingImpl extends ViewToolbarPdpCollapsingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivWishListAnim is mapped by id, at slot 2. Slots 0 and 1, the root FrameLayout and
        // the image pager, are also read by the constructor, which is why mapBindings gets a size
        // of 3.
        sViewsWithIds.put(R.id.ivWishListAnim, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewToolbarPdpCollapsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewToolbarPdpCollapsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.pdp.imagepager.ProductDetailPageImagePager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags of the pager and the root FrameLayout are reset to null once their slots are
        // read.
        this.imagePager.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which gives the pager its width and height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, so assigning it marks everything dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The sizing runs only when bit 0x1 was set, so later passes without invalidateAll leave
        // the pager's size alone.
        if ((dirtyFlags & 0x1L) != 0) {

            // PromoPagerView's static setWidthHeight is given the pager together with width and
            // height integers read from the pager's Resources at bind time, so their values follow
            // the current configuration.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.imagePager, this.imagePager.getResources().getInteger(id.co.quasalix.R.integer.pdp_image_width), this.imagePager.getResources().getInteger(id.co.quasalix.R.integer.pdp_image_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
