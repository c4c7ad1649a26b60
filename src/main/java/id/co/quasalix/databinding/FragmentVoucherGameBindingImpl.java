/*
 * Concrete binding for the voucher layout. The constructor walks the inflated tree once,
 * collecting 19 views into an array indexed by the numbers in sViewsWithIds, with slots 0 and 1
 * holding the root and the banner. It hands that array to the parent constructor, then marks
 * everything dirty. Pending work is the single bit in mDirtyFlags. invalidateAll sets it and
 * requests a rebind, executeBindings consumes it under the same lock and configures the banner,
 * and hasPendingBindings reports whether it is still set. No variable or observed field feeds into
 * the bindings.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentVoucherGameBindingImpl extends FragmentVoucherGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here; they
     * are filled without an id lookup, as the root and as the banner view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myScrollView, 2);
        sViewsWithIds.put(R.id.flPhoneNumber, 3);
        sViewsWithIds.put(R.id.etPhoneNumber, 4);
        sViewsWithIds.put(R.id.ivOperator, 5);
        sViewsWithIds.put(R.id.ivPhoneBook, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.ddKindVoucher, 8);
        sViewsWithIds.put(R.id.ddNominal, 9);
        sViewsWithIds.put(R.id.llInstantPay, 10);
        sViewsWithIds.put(R.id.cbCheck, 11);
        sViewsWithIds.put(R.id.ivHelp, 12);
        sViewsWithIds.put(R.id.tvInfoUsingPoint, 13);
        sViewsWithIds.put(R.id.tvFeeLabel, 14);
        sViewsWithIds.put(R.id.tvPrice, 15);
        sViewsWithIds.put(R.id.tvCondition, 16);
        sViewsWithIds.put(R.id.tvBuyNow, 17);
        sViewsWithIds.put(R.id.hcpView, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVoucherGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18, which is the highest index used in
        // the table and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[11]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[8]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[9]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // The banner slot was found through its tag, so the tag is reset to null once the
        // reference is held. setRootTag then records this binding on the root so a later bind call
        // on that view can find it.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling the first pass here means the banner settings are applied on the next rebind
        // or executePendingBindings call, even if no caller ever changes anything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class reads. Setting exactly that bit, instead of
                // all ones, is enough for executeBindings to reapply the banner settings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value before the
            // constructor's invalidateAll runs.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, and the views are touched outside it.
        // An invalidateAll arriving after the copy sets the bit again and causes another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Neither setter depends on changing data, so both run only on the first pass or after
        // invalidateAll. The width and height integers are read from the banner's resources at
        // bind time.
        if((dirtyFlags & 0x1L) != 0) {
                this.bannerPagerView.setPagingVisible(false);
                id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView,(this.bannerPagerView.getResources().getInteger(R.integer.home_promo_width)), (this.bannerPagerView.getResources().getInteger(R.integer.home_promo_height)));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
