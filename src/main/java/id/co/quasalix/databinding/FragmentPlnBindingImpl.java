/*
 * Wires a layout with a FrameLayout root to typed view references and applies a one-time setup to
 * its banner pager. The constructor has mapBindings fill 17 slots. It passes those views to the
 * parent constructor by position and then marks the binding dirty. invalidateAll and
 * executeBindings share mDirtyFlags under a lock: invalidation sets bit 0x1 and schedules a
 * rebind. executeBindings takes and clears the flags, and while that bit is set it calls
 * setPagingVisible(false) and sizes the pager from integer resources. The layout has no variables
 * and no observed fields.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlnBindingImpl extends FragmentPlnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.myScrollView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.flPhoneNumber, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.etPhoneNumber, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.ivClear, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.ivOperator, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.ddNominal, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.llInstantPay, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.cbCheck, 9);
        sViewsWithIds.put(id.co.quasalix.R.id.ivHelp, 10);
        sViewsWithIds.put(id.co.quasalix.R.id.tvInfoUsingPoint, 11);
        sViewsWithIds.put(id.co.quasalix.R.id.tvFeeLabel, 12);
        sViewsWithIds.put(id.co.quasalix.R.id.tvPrice, 13);
        sViewsWithIds.put(id.co.quasalix.R.id.tvCondition, 14);
        sViewsWithIds.put(id.co.quasalix.R.id.tvBuyNow, 15);
        sViewsWithIds.put(id.co.quasalix.R.id.hcpView, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each index from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // ddNominal is put at slot 7 above, so bindings[7] is cast to MyDropDownEditView and
        // passed as the third view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[7]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tag that mapBindings used to find the pager, now that the pager is
        // stored in its field.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the root resolves back to this instance.
        setRootTag(root);
        // Must run after every field is assigned, because the rebind it schedules reads
        // bannerPagerView.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1, the only bit executeBindings tests. requestRebind is then
     * called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings consumes the flags; the starting all-ones value
     * also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so the switch has no cases, and any id returns true without
     * storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        }
        return true;
    }

    /**
     * No fields are observed, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are copied and cleared in one locked step, so an invalidateAll that arrives during
     * the view work sets a new bit and causes another pass instead of being lost. With flags 0x1,
     * 0x1 & 0x1 is nonzero and the banner setup runs; with flags 0 it is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                this.bannerPagerView.setPagingVisible(false);
                // The width and height come from the home_promo_width and home_promo_height
                // integer resources, read through the pager's own Resources.
                id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView, this.bannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_width),this.bannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
