/*
 * Concrete binding for the shopping walkthrough layout. The constructor collects 11 views into an
 * array, using the indexes in sViewsWithIds for slots 1 to 10 and slot 0 for the root
 * ConstraintLayout. It passes the views to the parent, tags the root with this binding and
 * schedules a first pass. The layout has no expressions. executeBindings only clears the dirty bit
 * that invalidateAll sets, and hasPendingBindings reads that bit. Both use the same lock.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentWalkthroughShoppingBindingImpl extends FragmentWalkthroughShoppingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its array slot; the root is slot 0 and is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWelcome, 1);
        sViewsWithIds.put(R.id.tvWelcome1, 2);
        sViewsWithIds.put(R.id.tvWelcome2, 3);
        sViewsWithIds.put(R.id.orange, 4);
        sViewsWithIds.put(R.id.ivPhone, 5);
        sViewsWithIds.put(R.id.ivCup, 6);
        sViewsWithIds.put(R.id.tvShoppingNow, 7);
        sViewsWithIds.put(R.id.llLogin, 8);
        sViewsWithIds.put(R.id.tvLogin, 9);
        sViewsWithIds.put(R.id.tvRegister, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalkthroughShoppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 and the ten id-mapped views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWalkthroughShoppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (id.co.quasalix.baseview.TextViewOpacityPressed) bindings[9]
            , (id.co.quasalix.baseview.TextViewOpacityPressed) bindings[10]
            , (id.co.quasalix.baseview.TextViewOpacityPressed) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root holds slot 0. Its tag is cleared before setRootTag stores this binding on it,
        // so bind on the same view can return this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and requests a rebind; with no expressions to apply, the pass
        // only resets the flag.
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

    /**
     * No field is observed, since the parent was given 0 local fields, so no change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flags under the lock is the whole pass. It
        // leaves hasPendingBindings returning false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
