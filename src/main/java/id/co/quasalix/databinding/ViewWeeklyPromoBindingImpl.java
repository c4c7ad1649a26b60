/*
 * Binds the weekly promo layout's views to fields and, on the first binding pass, sets up the
 * banner pager: the paging indicator is hidden, auto flip is turned on, and its size comes from
 * integer resources. The constructor maps the root view tree into an array indexed by slot, passes
 * the typed views to the parent, then marks the binding dirty. executeBindings clears the dirty
 * flags under the object lock and applies the pager setup only when bit 0x1 was set. No variable
 * or observable field changes feed these flags.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;

public class ViewWeeklyPromoBindingImpl extends ViewWeeklyPromoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.roundNavigationView, 2);
        sViewsWithIds.put(R.id.weeklyPromoListView, 3);
        sViewsWithIds.put(R.id.llHorizontalContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewWeeklyPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, 0 to 4, which matches the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWeeklyPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (id.co.quasalix.baseview.RoundNavigationView) bindings[2]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.mokado.weekly.WeeklyPromoProductListView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weeklyPromoBannerPagerView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the pager setup in executeBindings
        // runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones starting value with just bit 0x1, which is the
                // only bit executeBindings checks.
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
            // The flags are read and cleared together under the lock. An invalidateAll that
            // arrives after this point sets the bit again and requests a new pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.weeklyPromoBannerPagerView.setPagingVisible(false);
            this.weeklyPromoBannerPagerView.setIsAutoFlip(true);
            // The width and height are read from the pager's own Resources, so they follow its
            // configuration.
            PromoPagerView.setWidthHeight(this.weeklyPromoBannerPagerView,this.weeklyPromoBannerPagerView.getResources().getInteger(R.integer.home_promo_width),this.weeklyPromoBannerPagerView.getResources().getInteger(R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
