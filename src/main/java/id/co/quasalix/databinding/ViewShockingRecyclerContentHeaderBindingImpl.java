/*
 * Maps the content header's views into the inherited fields and, on its binding pass, sets up the
 * billboard pager. It turns paging off, turns auto flip on, turns height scaling off and sets a
 * size from integer resources. No variables exist, so bit 0x1 from invalidateAll is the only
 * trigger. After that pass, executeBindings changes nothing until invalidateAll is called again.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewShockingRecyclerContentHeaderBindingImpl extends ViewShockingRecyclerContentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five id-only views take slots 2 to 6. Slots 0 and 1, dailyContent and the billboard
        // pager, are also cast by the constructor, so the array size passed to mapBindings is 7.
        sViewsWithIds.put(R.id.dailyRemainTimeView, 2);
        sViewsWithIds.put(R.id.dealsHeaderPagerView, 3);
        sViewsWithIds.put(R.id.roundNavigationView, 4);
        sViewsWithIds.put(R.id.promoProductHorizontalView, 5);
        sViewsWithIds.put(R.id.llContainerProductList, 6);
    }

    public ViewShockingRecyclerContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewShockingRecyclerContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView) bindings[2]
            , (id.co.quasalix.mainpage.deals.shockingdeals.ShockingMainProductPagerView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (id.co.quasalix.mainpage.deals.shockingdeals.PromoProductHorizontalScrollView) bindings[5]
            , (id.co.quasalix.baseview.RoundNavigationView) bindings[4]
            );
        // Only the two views in slots 0 and 1 have their tags reset to null after mapping.
        this.dailyBillboardPagerView.setTag(null);
        this.dailyContent.setTag(null);
        setRootTag(root);
        // Schedules the single pass that applies the billboard pager settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so assigning it is the same as
                // marking everything dirty.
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

        // The pager setup runs only when bit 0x1 was set, so it is applied once per invalidateAll
        // and not on every later pass.
        if ((dirtyFlags & 0x1L) != 0) {

            this.dailyBillboardPagerView.setPagingVisible(false);
            this.dailyBillboardPagerView.setIsAutoFlip(true);
            this.dailyBillboardPagerView.setNoScaleHeight(true);
            // Width and height are integer resources read at bind time from the pager's own
            // Resources, so their values follow the current configuration.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.dailyBillboardPagerView, this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_width), this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
