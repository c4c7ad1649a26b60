/*
 * Implements the content header binding. It locates the twelve views of the layout, hands eleven
 * of them to the base constructor and keeps the root LinearLayout privately. The layout has no
 * variables and no observed fields, so the only binding work is a one-time setup of the billboard
 * pager, run when the invalidate-all bit is set. The constructor sets that bit, so the first
 * executeBindings pass sets the billboard's dialog title, bar color, dialog type, ShowAllPromo
 * category, label and action strings, and its width and height.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMokadoContentHeaderBindingImpl extends ViewMokadoContentHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views are found by id and placed in slots 2 to 11. Slots 0 (the root) and 1 (the
        // billboard pager) have no entry and are located through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.llDeals, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsTitleView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsHeaderPagerView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.mokadoBannerView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.weeklyPromoView, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.llRecommend, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.recommendTitleView, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.recommendListView, 9);
        sViewsWithIds.put(id.co.quasalix.R.id.llHorizontalContainer, 10);
        sViewsWithIds.put(id.co.quasalix.R.id.loadDataErrorView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMokadoContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the ten from sViewsWithIds plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewMokadoContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 1,
        // then 4, 3, 2, 10, 7, 11, 5, 9, 8 and 6.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.mokado.MokadoMainProductPagerView) bindings[4]
            , (id.co.quasalix.mokado.MokadoProductListTitleView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[11]
            , (id.co.quasalix.mokado.MokadoBannerView) bindings[5]
            , (id.co.quasalix.mokado.MokadoListHorizontalPagingView) bindings[9]
            , (id.co.quasalix.mokado.MokadoProductListTitleView) bindings[8]
            , (id.co.quasalix.mokado.weekly.WeeklyPromoView) bindings[6]
            );
        // Only the two tag-located views, the billboard and the root, have tags to clear.
        this.billboardPagerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is the only reason executeBindings does any work.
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
            // There are no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidate-all was set. Otherwise a pass does nothing, so later rebinds
        // do not repeat this setup unless invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // The mokado_mail_billboard string is used for the dialog title and also for the
            // ShowAllPromo label and action.
            this.billboardPagerView.setDialogTitle(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.mokado_mail_billboard));
            this.billboardPagerView.setDialogBarColor(getColorFromResource(this.billboardPagerView, id.co.quasalix.R.color.colorGNBMokado));
            this.billboardPagerView.setDialogType(id.co.quasalix.baseview.promo.dialog.PromoDialogType.MOKADO);
            this.billboardPagerView.setGaShowAllPromoCategory(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.mokado_billboard_mobile));
            this.billboardPagerView.setGaShowAllPromoLabel(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.mokado_mail_billboard));
            this.billboardPagerView.setGaShowAllPromoAction(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.mokado_mail_billboard));
            // Width and height come from the home_promo integer resources. They are applied
            // through the static setWidthHeight rather than an instance setter.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.billboardPagerView, this.billboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_width), this.billboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
