/*
 * Concrete binding for the voucher game widget: the static table gives each view id a slot,
 * mapBindings fills a 14-slot array from the root, and the private constructor hands those slots,
 * cast to their types, to the parent. The same views as the tagihan widget sit at different slots
 * here, so indexes from one binding must not be copied to the other. No variables or observed
 * fields exist, so the dirty flags only track whether a pass is pending, and executeBindings
 * clears them while leaving every view untouched.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentWidgetVoucherGameBindingImpl extends FragmentWidgetVoucherGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        // Slot 0 is kept for the root LinearLayout, which mapBindings stores there without an id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flPhoneNumber, 1);
        sViewsWithIds.put(R.id.etPhoneNumber, 2);
        sViewsWithIds.put(R.id.ivOperator, 3);
        sViewsWithIds.put(R.id.ivPhoneBook, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.ddKindVoucher, 6);
        sViewsWithIds.put(R.id.ddNominal, 7);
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
     * -1 has all bits set, so a fresh binding reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentWidgetVoucherGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 14 is the root plus thirteen ids at slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetVoucherGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow this layout's table: ddKindVoucher comes from slot 6 and flPhoneNumber
        // from slot 1, unlike the tagihan binding, where they sit at 1 and 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[6]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[7]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag on the root; setRootTag then records this binding on the root view
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for all state, since the layout declares nothing to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers so the flag is seen consistently.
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
            // With no expressions to evaluate, the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is ignored.
        return true;
    }

}
