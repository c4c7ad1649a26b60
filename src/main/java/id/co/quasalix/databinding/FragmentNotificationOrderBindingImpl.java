/*
 * Concrete binding for fragment_notification_order with a LinearLayout root. A static table
 * assigns nine view ids to slots 1 to 9, and mapBindings fills a ten-slot array from the view
 * tree. The private constructor casts each slot to the type the superclass expects, following
 * parameter order rather than slot order. No variables or observables exist, so invalidateAll only
 * marks a rebind and executeBindings only clears the mark.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentNotificationOrderBindingImpl extends FragmentNotificationOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are the indices read back in the private constructor and must
        // match them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.flData, 1);
        sViewsWithIds.put(id.co.quasalix.R.id.myRefreshView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.recyclerView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.loadDataErrorView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.hcpView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.emptyView, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.nextPageProgressBar, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.flLogin, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.tvRegistration, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // runtime status
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        return;
    }

    public FragmentNotificationOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots hold the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the indices jump: emptyView is
        // slot 6, flData slot 1 and flLogin slot 8, matching the table above.
        super(bindingComponent, root, 0
            , (id.co.quasalix.gcm.notification.order.OrderNotificationEmptyView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[5]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[4]
            , (id.co.quasalix.baseview.MyRefreshView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Any nonzero value counts as pending, including the all-ones initial value.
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
