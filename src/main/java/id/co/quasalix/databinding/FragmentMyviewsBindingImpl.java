/*
 * Concrete binding for fragment_myviews. A static table maps seven view ids to slots 1 to 7, and
 * the public constructor has mapBindings fill an eight-slot array from the view tree, with slot 0
 * holding the root FrameLayout. The private constructor casts each slot into the matching
 * superclass field. No variables or observables are bound, so executeBindings only clears the
 * dirty bits set by invalidateAll.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentMyviewsBindingImpl extends FragmentMyviewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indices cast in the private constructor. A mismatch
        // would fail the cast or store the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.myRefreshView, 1);
        sViewsWithIds.put(id.co.quasalix.R.id.recyclerView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.llEmpty, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.tvSeeProduct, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.hcpView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.loadDataErrorView, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.nextPageProgressBar, 7);
    }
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

    public FragmentMyviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven mapped ids, with 7 as the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.hcpView maps to 5, so bindings[5] is cast to HCustomProgressbar and
        // passed as hcpView.
        super(bindingComponent, root, 0
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[6]
            , (id.co.quasalix.baseview.MyRefreshView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (id.co.quasalix.productlist.base.ProductListRecycleView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because nothing else is tracked.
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
