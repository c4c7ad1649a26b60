/*
 * Concrete binding for the buyer registration layout. Its constructor scans the inflated tree once
 * into a sixteen-slot array and casts each slot to the parent's field type. It keeps the
 * FrameLayout root privately because the parent has no field for it. The binding cycle only moves
 * a dirty bitmask between set and cleared, because the local field count is 0 and no expressions
 * are evaluated.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyDateEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.baseview.myradiobutton.MyGroupRadioButtonView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.sellerstore.FloatingImageView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class FragmentRegistrationBuyerBindingImpl extends FragmentRegistrationBuyerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 follow the ids listed here, and slot 0 is the root, located by tag. For
        // example, R.id.confirmPassword maps to 9, which is why the constructor passes bindings[9]
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvFillFacebook, 2);
        sViewsWithIds.put(R.id.ivPhoto, 3);
        sViewsWithIds.put(R.id.tvFacebook, 4);
        sViewsWithIds.put(R.id.llOptionalLabel, 5);
        sViewsWithIds.put(R.id.nameView, 6);
        sViewsWithIds.put(R.id.emailView, 7);
        sViewsWithIds.put(R.id.passwordView, 8);
        sViewsWithIds.put(R.id.confirmPassword, 9);
        sViewsWithIds.put(R.id.phoneNoView, 10);
        sViewsWithIds.put(R.id.dateView, 11);
        sViewsWithIds.put(R.id.radioGroupSex, 12);
        sViewsWithIds.put(R.id.tvRegistration, 13);
        sViewsWithIds.put(R.id.tvTermCondition, 14);
        sViewsWithIds.put(R.id.hcpView, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentRegistrationBuyerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the fifteen mapped ids, and it must cover the highest
        // index in the table, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBuyerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order, so each cast picks
        // the slot that the id table gave to that view.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.MyPasswordView) bindings[9]
            , (id.co.quasalix.baseview.MyDateEditView) bindings[11]
            , (id.co.quasalix.baseview.MyEditTextView) bindings[7]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[15]
            , (id.co.quasalix.sellerstore.FloatingImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (id.co.quasalix.baseview.MyEditTextView) bindings[6]
            , (id.co.quasalix.baseview.MyPasswordView) bindings[8]
            , (id.co.quasalix.baseview.MyPhoneView) bindings[10]
            , (id.co.quasalix.baseview.myradiobutton.MyGroupRadioButtonView) bindings[12]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
        // Returns false because the local field count passed to the parent is 0, so there are no
        // observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only clears the mask, and hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
