/*
 * Concrete binding for fragment_pulse_pager that only locates views. The constructor maps six
 * slots and hands five of them to the parent in parameter order. It then keeps the root, tags it
 * and marks the binding dirty. With no expressions, variables or observed fields, executeBindings
 * just clears the dirty mark.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPulsePagerBindingImpl extends FragmentPulsePagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.myRefreshView, 1);
        sViewsWithIds.put(id.co.quasalix.R.id.pulseTabView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.navMore, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.viewPager, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.pulseFullMenuView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPulsePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPulsePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: pulseTabView is slot 2 but is
        // passed fourth.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.MyRefreshViewEx) bindings[1]
            , (id.co.quasalix.isipulsa.NavigationMenuView) bindings[3]
            , (id.co.quasalix.isipulsa.PulseFullMenuView) bindings[5]
            , (id.co.quasalix.isipulsa.PulseTabView) bindings[2]
            , (id.co.quasalix.base.MyViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a rebind that only clears the flag; until it runs, hasPendingBindings reports
        // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
