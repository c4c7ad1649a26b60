/*
 * Fills the Q&A app bar binding from an existing view tree in a single pass and tracks pending
 * rebinds with one dirty bit. The private constructor receives the collected views, stores them
 * and then calls invalidateAll. No variables or observed fields exist, so rebinding only clears
 * that bit.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarQaOthersBindingImpl extends AppBarQaOthersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot. Slot 0 (root) and slot 1 (rlToolbar) are not listed and are found
     * through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.appBarLayout, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.toolbar, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.gnbView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.welcomeLoginView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.viewBody, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.llNewQuestion, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarQaOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indexes 0 and 1 plus the six ids mapped to 2 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppBarQaOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (id.co.quasalix.base.gnb.GNBView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the tags mapBindings used to find slots 0 and 1, once they are no longer needed.
        this.rlToolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests an executeBindings pass.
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
        // No variables are declared, so both arguments are ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes nothing.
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
