/*
 * Concrete top-100 binding: one mapBindings walk fills a nine-slot array with the root FrameLayout
 * and eight id-mapped views, and the constructor hands the eight to the parent's fields. There are
 * no variables or expressions. Rebinding only moves the dirty flag from 0x1 back to 0, which keeps
 * hasPendingBindings accurate.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentTop100BindingImpl extends FragmentTop100Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indices. Index 0 is the root, so the ids use 1 to 8 and
        // mapBindings is asked for 9 slots. Changing a number here means changing the matching
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContent, 1);
        sViewsWithIds.put(R.id.refreshView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.viewOpacity, 4);
        sViewsWithIds.put(R.id.metaNavigationView, 5);
        sViewsWithIds.put(R.id.nextPageProgressBar, 6);
        sViewsWithIds.put(R.id.loadDataErrorView, 7);
        sViewsWithIds.put(R.id.hcpView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTop100BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTop100BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, recyclerView sits in slot 3 but is the sixth argument, because the parent
        // takes its views in field-name order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[8]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[7]
            , (id.co.quasalix.mainpage.top100.MetaNavigationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (id.co.quasalix.productlist.base.ProductListRecycleView) bindings[3]
            , (id.co.quasalix.baseview.MyRefreshView) bindings[2]
            , (id.co.quasalix.baseview.MySwipeView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root, so the tag is free for app code.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This pass only resets the flags. After it, hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
