/*
 * Concrete binding for fragment_promo that only locates its views and has no expressions to
 * evaluate. The constructor maps eight slots, assigns seven of them to the parent's fields in
 * parameter order, tags the root and marks the binding dirty. executeBindings then just clears
 * that mark.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPromoBindingImpl extends FragmentPromoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.refreshView, 1);
        sViewsWithIds.put(id.co.quasalix.R.id.scrollView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.glideImageView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.promoGroupView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.promoListView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.hcpView, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.loadDataErrorView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: refreshView is slot 1 but is passed
        // sixth.
        super(bindingComponent, root, 0
            , (id.co.quasalix.base.glide.GlideImageView) bindings[3]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[6]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[7]
            , (id.co.quasalix.mainpage.promo.PromoGroupView) bindings[4]
            , (id.co.quasalix.mainpage.promo.PromoListView) bindings[5]
            , (id.co.quasalix.baseview.MyRefreshView) bindings[1]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The rebind scheduled here only clears the flag, but hasPendingBindings reports true
        // until that rebind runs.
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
