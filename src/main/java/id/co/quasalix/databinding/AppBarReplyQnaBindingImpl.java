/*
 * Builds the reply app bar binding from an inflated tree. mapBindings gathers views into a 10-slot
 * array, the private constructor casts them into the parent's fields and marks the binding dirty.
 * Because no variables exist, executeBindings has nothing to apply and only resets the flag.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarReplyQnaBindingImpl extends AppBarReplyQnaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 through 9 come from these ids. Slots 0 and 1 are located through view tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.appBarLayout, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.toolbar, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.gnbView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.welcomeLoginView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.viewBody, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.llReply, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.etReply, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.llSubmit, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarReplyQnaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, rlToolbar at 1 and eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppBarReplyQnaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: etReply is slot 8 but
        // comes second.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (id.co.quasalix.base.gnb.GNBView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
            );
        // Slot 0 is the CoordinatorLayout root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlToolbar.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and asks for a rebind.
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
        // True whenever any dirty bit remains. This binding has no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
