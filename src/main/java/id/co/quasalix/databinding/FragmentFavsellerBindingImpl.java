/*
 * Fills the fragment_favseller binding: a static id table tells ViewDataBinding.mapBindings which
 * array slot each view goes in. The private constructor passes those slots, cast, to the parent's
 * fields. The layout has no variables, observable fields or binding expressions, so
 * executeBindings only clears the dirty flags and leaves the views as inflated.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentFavsellerBindingImpl extends FragmentFavsellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root FrameLayout, so the ids fill slots 1 through 7.
        sViewsWithIds.put(R.id.myRefreshView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.tvSeeProduct, 4);
        sViewsWithIds.put(R.id.hcpView, 5);
        sViewsWithIds.put(R.id.loadDataErrorView, 6);
        sViewsWithIds.put(R.id.nextPageProgressBar, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavsellerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFavsellerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: hcpView's id maps to slot 5, so bindings[5] is cast to HCustomProgressbar and
        // becomes the parent's first view argument.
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
        // Tags root with this binding so DataBindingUtil.getBinding can return it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
