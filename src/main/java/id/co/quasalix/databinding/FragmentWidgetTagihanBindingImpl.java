/*
 * Concrete binding for the tagihan widget layout: mapBindings walks the root view and fills an
 * array of views, placing each at the slot that sViewsWithIds assigns to its id, and the private
 * constructor casts those slots into the parent's fields. The layout has no variables or observed
 * fields, so the dirty flags only record that a pass is pending, and executeBindings clears them
 * without touching any view. setVariable and onFieldChange accept input but change nothing.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentWidgetTagihanBindingImpl extends FragmentWidgetTagihanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        // Slot 0 is absent from the table because it holds the root LinearLayout, which
        // mapBindings places there without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ddKindVoucher, 1);
        sViewsWithIds.put(R.id.ddNominal, 2);
        sViewsWithIds.put(R.id.flPhoneNumber, 3);
        sViewsWithIds.put(R.id.etPhoneNumber, 4);
        sViewsWithIds.put(R.id.ivOperator, 5);
        sViewsWithIds.put(R.id.ivPhoneBook, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.llInstantPay, 8);
        sViewsWithIds.put(R.id.cbCheck, 9);
        sViewsWithIds.put(R.id.ivHelp, 10);
        sViewsWithIds.put(R.id.tvInfoUsingPoint, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvBuyNow, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the first
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentWidgetTagihanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at slot 0 plus the thirteen id entries at slots 1 to 13;
        // a new id in the table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetTagihanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order, so each cast picks the
        // index the table gave that id, for example cbCheck from slot 9 and ddKindVoucher from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[1]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[2]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout, then setRootTag stores this binding on
        // the root so a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, as there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field is registered and no change ever calls
        // for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so callers are told the variable was handled, while the value
        // is dropped.
        return true;
    }

}
