/*
 * Binds the brand header layout, which has no variables. Its only work is setting up the billboard
 * pager. Construction maps four views, clears two tags and calls invalidateAll, which sets the
 * single 0x1 bit. The next executeBindings turns paging off, turns auto flip and no-scale height
 * on, and sizes the pager from two integer resources. Nothing else sets that bit, so this setup
 * runs again only after another invalidateAll.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBrandRecyclerContentHeaderBindingImpl extends ViewBrandRecyclerContentHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the time view and the product pager are found by id, in slots 2 and 3. Slot 0 is
        // the LinearLayout and slot 1 the billboard pager, matching the order of the super call's
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.dailyRemainTimeView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsHeaderPagerView, 3);
    }

    public ViewBrandRecyclerContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBrandRecyclerContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView) bindings[2]
            , (id.co.quasalix.mainpage.deals.branddeals.BrandMainProductPagerView) bindings[3]
            );
        this.dailyBillboardPagerView.setTag(null);
        this.dailyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the binding's only flag; setting it schedules the pager setup.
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
            // Copying and zeroing inside the lock means an invalidateAll racing with this pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The setters run only when 0x1 was pending; a rebind with no bits set leaves the pager as
        // it is.
        if ((dirtyFlags & 0x1L) != 0) {

            this.dailyBillboardPagerView.setPagingVisible(false);
            this.dailyBillboardPagerView.setIsAutoFlip(true);
            this.dailyBillboardPagerView.setNoScaleHeight(true);
            // Width and height are read from integer resources, so they can differ per resource
            // configuration. setWidthHeight is static and takes the pager as its first argument.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.dailyBillboardPagerView, this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_width), this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
