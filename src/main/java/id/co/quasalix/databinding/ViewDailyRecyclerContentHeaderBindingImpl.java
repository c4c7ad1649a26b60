/*
 * Creates the daily header binding by mapping the layout's views, then applies fixed settings to
 * the billboard pager, driven by a single dirty bit. The constructor casts the mapped views into
 * the superclass fields, then calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock. When that bit was set, it
 * configures paging, auto flip, scaling and size from integer resources. Since onFieldChange
 * reacts to nothing, only invalidateAll sets the bit again after the first pass.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewDailyRecyclerContentHeaderBindingImpl extends ViewDailyRecyclerContentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the ids mapBindings must locate, placing the remain-time view in slot 2 and
        // the product pager in slot 3 to match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dailyRemainTimeView, 2);
        sViewsWithIds.put(R.id.dealsHeaderPagerView, 3);
    }

    public ViewDailyRecyclerContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 4-slot array that the private constructor casts by
        // index: slot 1 pager, slot 0 content layout, slots 2 and 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDailyRecyclerContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (id.co.quasalix.mainpage.deals.dailydeals.DailyRemainTimeView) bindings[2]
            , (id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView) bindings[3]
            );
        // The tags of slots 1 and 0 are cleared before setRootTag ties this binding to root.
        this.dailyBillboardPagerView.setTag(null);
        this.dailyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so setting it guarantees the pager
                // settings are applied on the next pass.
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
        // No observable fields are tracked here; the constructor passed 0 local fields, so there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so an invalidateAll arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.dailyBillboardPagerView.setPagingVisible(false);
            this.dailyBillboardPagerView.setIsAutoFlip(true);
            this.dailyBillboardPagerView.setNoScaleHeight(true);
            // Width and height are read from integer resources through the pager's own Resources
            // each time the bit is set.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.dailyBillboardPagerView, this.dailyBillboardPagerView.getResources().getInteger(R.integer.deals_promo_width), this.dailyBillboardPagerView.getResources().getInteger(R.integer.deals_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
