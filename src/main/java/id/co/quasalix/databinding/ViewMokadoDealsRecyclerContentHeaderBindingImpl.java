/*
 * Implements the deals recycler content header binding. It locates four views, passes them to the
 * base constructor and configures the daily billboard pager on the first pass after invalidateAll.
 * That setup sets paging visibility to false, auto flip to true and no-scale height to true, then
 * applies a width and height read from integer resources. There are no variables or observed
 * fields.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMokadoDealsRecyclerContentHeaderBindingImpl extends ViewMokadoDealsRecyclerContentHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 and 3 are found by id. The root (slot 0) and the billboard pager (slot 1)
        // are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.dailyRemainTimeView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsHeaderPagerView, 3);
    }

    public ViewMokadoDealsRecyclerContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMokadoDealsRecyclerContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the content header binding, this one passes the root layout from slot 0 to the
        // base class, where it becomes the public dailyContent field.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView) bindings[2]
            , (id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView) bindings[3]
            );
        // Clears the tags on the two tag-located views.
        this.dailyBillboardPagerView.setTag(null);
        this.dailyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it gates all the work in executeBindings.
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
            // There are no variables, so every id is reported as set.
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
        // This block runs once per invalidateAll. Later passes with no bit set do nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.dailyBillboardPagerView.setPagingVisible(false);
            this.dailyBillboardPagerView.setIsAutoFlip(true);
            this.dailyBillboardPagerView.setNoScaleHeight(true);
            // Uses deals_promo_width and deals_promo_height, where the content header uses the
            // home_promo values.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.dailyBillboardPagerView, this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_width), this.dailyBillboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.deals_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
