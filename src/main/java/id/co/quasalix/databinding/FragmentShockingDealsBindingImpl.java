/*
 * Binds the shocking-deals fragment layout: one mapBindings walk finds the root FrameLayout and
 * six id-mapped views, and the constructor hands the six to the parent binding's fields. There are
 * no variables or expressions. The dirty-flag cycle therefore only records that a pass is owed and
 * then empties it: invalidateAll sets the flag, requestRebind schedules the pass, and
 * executeBindings clears it.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentShockingDealsBindingImpl extends FragmentShockingDealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the array mapBindings fills. Index 0 is the root, so the
        // ids take 1 to 6 and the constructor asks for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myRefreshView, 1);
        sViewsWithIds.put(R.id.dailyDealsRecyclerView, 2);
        sViewsWithIds.put(R.id.viewOpacity, 3);
        sViewsWithIds.put(R.id.fullMetaNavigationView, 4);
        sViewsWithIds.put(R.id.dailyLoadDataErrorView, 5);
        sViewsWithIds.put(R.id.dailyHcpView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentShockingDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShockingDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match the parent constructor's parameters, so
        // dailyDealsRecyclerView in slot 2 goes first. The 0 means no observable fields are
        // tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[6]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[5]
            , (id.co.quasalix.mainpage.deals.shockingdeals.FullMetaNavigationView) bindings[4]
            , (id.co.quasalix.baseview.MyRefreshView) bindings[1]
            , (id.co.quasalix.baseview.MySwipeView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initialisation set every bit before this constructor body ran, and this
                // narrows the flags to 0x1.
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
        // No variable fields exist here, so nothing is stored and any id is reported as accepted.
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
