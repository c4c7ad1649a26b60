/*
 * Concrete binding for the tagihan layout. A single tree walk collects the root, the banner pager
 * and seventeen id-mapped views into a 19-slot array, and the constructor passes them to the
 * parent's fields. The only expression-driven work is configuring the banner pager. invalidateAll
 * sets bit 0x1 and requestRebind schedules a pass. executeBindings then turns paging visibility
 * off on the pager and sizes it from two integer resources, after having cleared the flags.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentTagihanBindingImpl extends FragmentTagihanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 2 to 18. Slot 1 has no id entry because the banner pager is found through
        // the binding tag on its element. That tag, plus the root in slot 0, gives 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myScrollView, 2);
        sViewsWithIds.put(R.id.ddKindVoucher, 3);
        sViewsWithIds.put(R.id.ddNominal, 4);
        sViewsWithIds.put(R.id.flPhoneNumber, 5);
        sViewsWithIds.put(R.id.etPhoneNumber, 6);
        sViewsWithIds.put(R.id.ivOperator, 7);
        sViewsWithIds.put(R.id.ivPhoneBook, 8);
        sViewsWithIds.put(R.id.ivClear, 9);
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

    public FragmentTagihanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTagihanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[11]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[3]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[4]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags mapBindings used to find the pager and the root, so getTag on them is
        // free for app code.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so the first scheduled pass applies the banner setup.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, then does the work outside it. An
            // invalidateAll arriving mid-pass sets 0x1 again and schedules another pass rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, and 0x1 & 0x1 is 1, so the banner
        // is configured. With flags of 0 the block is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            this.bannerPagerView.setPagingVisible(false);
            // Both values are read through the pager's own Resources, so they follow the
            // configuration of its context.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView, this.bannerPagerView.getResources().getInteger(R.integer.home_promo_width), this.bannerPagerView.getResources().getInteger(R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
