/*
 * Concrete binding for the aqua widget layout. Its constructor collects the layout's views into a
 * 17-slot array, passes them to the parent's fields and schedules one binding pass. That pass runs
 * from executeBindings only while dirty bit 0x1 is set. It turns off paging on bannerPagerView and
 * sizes the banner from two integer resources. The dirty flags are the only shared state, and
 * every read or write of them happens while holding a lock on this binding.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class FragmentWidgetAquaBindingImpl extends FragmentWidgetAquaBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot 1
     * (bannerPagerView) are located by their tags instead, so they are absent here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.tvTotalAqua, 13);
        sViewsWithIds.put(R.id.flBuyNow, 14);
        sViewsWithIds.put(R.id.tvBuyNow, 15);
        sViewsWithIds.put(R.id.hcpView, 16);
    }
    /**
     * Root FrameLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWidgetAquaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17: slot 0 for the root plus slots 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetAquaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table; for example, bindings[4] becomes aquaBuyNewView because
        // that id maps to 4. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (id.co.quasalix.isipulsa.aqua.AquaProductOptionView) bindings[4]
            , (id.co.quasalix.isipulsa.aqua.AquaProductOptionView) bindings[3]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (id.co.quasalix.isipulsa.aqua.TransparentIncrementView) bindings[5]
            );
        // Clears the tags of views that were found by tag, once mapping no longer needs them.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // Sets the flag and requests the first pass, so the banner is configured without any
        // outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class reads, and it stands for all of its
                // bindings.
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
        // Copying and clearing under the lock means an invalidateAll that lands after the copy
        // leaves its bit set. That causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, so the banner is set up. A later pass with
        // nothing invalidated reads 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.bannerPagerView.setPagingVisible(false);
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView, this.bannerPagerView.getResources().getInteger(R.integer.hot_promo_width), this.bannerPagerView.getResources().getInteger(R.integer.hot_promo_height));
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll,
     * because field initialisers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
