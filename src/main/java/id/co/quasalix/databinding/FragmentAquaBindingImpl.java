/*
 * Builds the fragment_aqua binding: a static id table tells ViewDataBinding.mapBindings which
 * array slot each view fills, and the private constructor casts those slots into the parent's
 * fields. The layout has no variables or observable fields, so the single dirty bit comes only
 * from invalidateAll, which sets it and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and, if the bit was set, applies the fixed bannerPagerView setup.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentAquaBindingImpl extends FragmentAquaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root FrameLayout and slot 1 is bannerPagerView,
        // which mapBindings finds by its binding tag rather than by id.
        sViewsWithIds.put(R.id.myScrollView, 2);
        sViewsWithIds.put(R.id.aquaOptionRefillView, 3);
        sViewsWithIds.put(R.id.aquaBuyNewView, 4);
        sViewsWithIds.put(R.id.viewIncrement, 5);
        sViewsWithIds.put(R.id.llInstantPayAndPriceInfo, 6);
        sViewsWithIds.put(R.id.llInstantPay, 7);
        sViewsWithIds.put(R.id.cbCheck, 8);
        sViewsWithIds.put(R.id.ivHelp, 9);
        sViewsWithIds.put(R.id.tvInfoUsingPoint, 10);
        sViewsWithIds.put(R.id.llPriceInfo, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvTermCondition, 13);
        sViewsWithIds.put(R.id.tvTotalAqua, 14);
        sViewsWithIds.put(R.id.flBuyNow, 15);
        sViewsWithIds.put(R.id.tvBuyNow, 16);
        sViewsWithIds.put(R.id.hcpView, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAquaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAquaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.isipulsa.aqua.AquaProductOptionView) bindings[4]
            , (id.co.quasalix.isipulsa.aqua.AquaProductOptionView) bindings[3]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (id.co.quasalix.isipulsa.aqua.TransparentIncrementView) bindings[5]
            );
        // Removes the binding tag left on views that carry binding expressions, leaving their
        // plain tag free for app use; the root gets the same treatment just below.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // The layout has no variable to store, so the value is dropped and every id reports
        // success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that an invalidateAll arriving mid-pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the snapshot is 0x1, so the banner is set up; a later pass
        // with no invalidateAll in between reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {

                this.bannerPagerView.setPagingVisible(false);
                // Size comes from two integer resources read through the banner's own Resources.
                id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView, this.bannerPagerView.getResources().getInteger(R.integer.home_promo_width), this.bannerPagerView.getResources().getInteger(R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
