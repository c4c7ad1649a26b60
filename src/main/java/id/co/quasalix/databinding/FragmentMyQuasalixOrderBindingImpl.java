/*
 * Binds a layout whose root is a FrameLayout and which has no variables, no observable fields and
 * no id-mapped children, so the class only tracks whether a rebind is pending. The constructor
 * maps the root, tags it, then calls invalidateAll, which sets one dirty bit and requests a
 * rebind. executeBindings later just clears the bits without touching any view.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentMyQuasalixOrderBindingImpl extends FragmentMyQuasalixOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;

    // runtime status
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        return;
    }

    public FragmentMyQuasalixOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 is the root alone, since neither includes nor an id table are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyQuasalixOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it to zero.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
