/*
 * Wires a home banner layout whose root is a FrameLayout: it maps the root, the pager and the
 * round navigation view into a three-slot array and passes the last two to the parent. The
 * constructor clears the root's and pager's binding tags, stores itself on the root and calls
 * invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings swaps the flags to
 * zero under the lock. With the bit set, it gives the pager nine strings from resources for its
 * dialog, show-all and click tracking.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHomeBannerPagerBindingImpl extends ViewHomeBannerPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.roundNavigationView, 2);
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewHomeBannerPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the pager and the round navigation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeBannerPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.baseview.RoundNavigationView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root and the pager are the views whose binding tags are cleared once mapped;
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.pagerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag executeBindings tests.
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
            // The value is ignored: nothing is stored and no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // The copy-then-clear under the lock lets an invalidateAll during the update set a new
            // bit for a later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each value is a string resource resolved through the pager's Resources at bind time,
            // so it follows the configuration current at that pass.
            this.pagerView.setMixpanel(this.pagerView.getResources().getString(id.co.quasalix.R.string.mixpanel_mbb));
            this.pagerView.setDialogTitle(this.pagerView.getResources().getString(id.co.quasalix.R.string.all_main_billboard));
            this.pagerView.setGaShowAllPromoCategory(this.pagerView.getResources().getString(id.co.quasalix.R.string.main_billboard_mobile));
            this.pagerView.setGaShowAllPromoLabel(this.pagerView.getResources().getString(id.co.quasalix.R.string.billboard_all));
            this.pagerView.setGaShowAllPromoAction(this.pagerView.getResources().getString(id.co.quasalix.R.string.promo_special_mobile));
            this.pagerView.setPromotionalCreative(this.pagerView.getResources().getString(id.co.quasalix.R.string.main_page_mbb));
            // The click label and click action share one string resource.
            this.pagerView.setGaClickPromoLabel(this.pagerView.getResources().getString(id.co.quasalix.R.string.billboard));
            this.pagerView.setGaClickPromoAction(this.pagerView.getResources().getString(id.co.quasalix.R.string.billboard));
            // The click category reuses the same resource as the show-all category.
            this.pagerView.setGaClickPromoCategory(this.pagerView.getResources().getString(id.co.quasalix.R.string.main_billboard_mobile));
        }
    }
}
