/*
 * Concrete binding for the pulse widget pager layout. It walks the inflated tree once to find the
 * root and the two id-bearing views and hands them to the abstract parent. A single dirty bitmask
 * drives the binding cycle. The local field count is 0 and setVariable stores nothing, so
 * executeBindings only clears the mask.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.widget.PulseWidgetTabView;
import id.co.quasalix.mainpage.home.widget.WidgetViewPager;

public class FragmentPulseWidgetPagerBindingImpl extends FragmentPulseWidgetPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pulseTabView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentPulseWidgetPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings is the array size: slot 0 for the root plus the two id slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPulseWidgetPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (id.co.quasalix.mainpage.home.widget.PulseWidgetTabView) bindings[1]
            , (id.co.quasalix.mainpage.home.widget.WidgetViewPager) bindings[2]
            );
        // Clears the root's marker tag, then setRootTag records this binding on the root view so
        // it can be looked up from that view later.
        this.llRoot.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
