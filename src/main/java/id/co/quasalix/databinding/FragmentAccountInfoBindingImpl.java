/*
 * Completes the account-info binding by mapping the layout's seven views into slots and handing
 * six of them to the superclass. There are no values to bind. The dirty flags hold only the
 * full-refresh bit, so hasPendingBindings is true from construction until the first
 * executeBindings clears it, and no view is ever written.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentAccountInfoBindingImpl extends FragmentAccountInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts. Slots 1 and 2 are the two rows, 3 and 4
        // the switches, 5 the text view and 6 the progress bar; slot 0 is the root frame.
        sViewsWithIds.put(R.id.llChangePassword, 1);
        sViewsWithIds.put(R.id.llBiodata, 2);
        sViewsWithIds.put(R.id.switchNewsLetter, 3);
        sViewsWithIds.put(R.id.switchSMS, 4);
        sViewsWithIds.put(R.id.tvConnectLine, 5);
        sViewsWithIds.put(R.id.hcpView, 6);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public FragmentAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root frame plus the six views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llBiodata comes from slot 2 and llChangePassword from slot 1. This follows the id table
        // above, not the order of the parameters.
        super(bindingComponent, root, 0
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[6]
            , (id.co.quasalix.baseview.LinearLayoutOpacityPressed) bindings[2]
            , (id.co.quasalix.baseview.LinearLayoutOpacityPressed) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass whose only effect is clearing that flag.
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
    protected void executeBindings() {
        // Only clears the flags, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
