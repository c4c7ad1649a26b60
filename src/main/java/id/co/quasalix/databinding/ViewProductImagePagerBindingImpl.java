/*
 * Implements the image pager binding: mapBindings fills three slots, with the FrameLayout root at
 * 0 and the views with ids promoPager and roundNavigationView at 1 and 2. The layout declares no
 * variables or expressions, so executeBindings only clears the dirty bit that invalidateAll sets
 * and touches no view.
 */
package id.co.quasalix.databinding;

import android.view.View;

import id.co.quasalix.R;

public class ViewProductImagePagerBindingImpl extends ViewProductImagePagerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.promoPager, 1);
        sViewsWithIds.put(R.id.roundNavigationView, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewProductImagePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewProductImagePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (id.co.quasalix.baseview.promo.PromoPager) bindings[1], (id.co.quasalix.baseview.RoundNavigationView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];

        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout has no variables; nothing is stored for any id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
