/*
 * Binds a LinearLayout-rooted layout that holds a promo pager, a round navigation view, a weekly
 * product list and a horizontal container, and configures only the pager. The constructor maps the
 * inflated views into a five-slot array, passes four of them to the parent's fields, clears the
 * mapping tags and calls invalidateAll, which sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then takes and clears the flags under the object lock. When bit 0x1 is set, it
 * applies fixed paging, auto-flip and size settings to the pager.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewEfairBestPromoBindingImpl extends ViewEfairBestPromoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.roundNavigationView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.weeklyPromoListView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.llHorizontalContainer, 4);
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewEfairBestPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to hold slots 0 to 4, the slots the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewEfairBestPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (id.co.quasalix.baseview.RoundNavigationView) bindings[2]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.mokado.weekly.WeeklyPromoProductListView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's and the pager's tags removes the markers mapBindings used to find
        // them; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.weeklyPromoBannerPagerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag executeBindings tests, so this value and the all-ones
                // initial value lead to the same branch.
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
            // Copying and clearing under the lock means an invalidateAll that arrives while the
            // views are updating sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.weeklyPromoBannerPagerView.setPagingVisible(false);
            this.weeklyPromoBannerPagerView.setIsAutoFlip(true);
            // Width and height are read from integer resources again on every pass where bit 0x1
            // is set.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.weeklyPromoBannerPagerView
                , this.weeklyPromoBannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_width)
                , this.weeklyPromoBannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_height));
        }
    }
}
