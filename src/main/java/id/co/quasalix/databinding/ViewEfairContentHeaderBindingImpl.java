/*
 * Wires a content-header layout: it finds ten views plus the root LinearLayout in the inflated
 * tree, passes them to the parent's final fields, and configures only the billboard pager. The
 * constructor fills an eleven-slot array through mapBindings, clears the binding tags of the root
 * and pager, stores itself on the root and calls invalidateAll. That sets dirty bit 0x1 and
 * schedules a rebind. executeBindings swaps the flags to zero under the lock and, with the bit
 * set, pushes dialog, tracking and size settings from resources into the pager.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewEfairContentHeaderBindingImpl extends ViewEfairContentHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.llDeals, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsTitleView, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.dealsHeaderPagerView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.weeklyPromoView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.llRecommend, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.recommendTitleView, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.recommendListView, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.llHorizontalContainer, 9);
        sViewsWithIds.put(id.co.quasalix.R.id.loadDataErrorView, 10);
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewEfairContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewEfairContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, so the slots jump around:
        // the first argument is slot 1, the second slot 4, the third slot 3, and the last slot 5.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.mokado.MokadoMainProductPagerView) bindings[4]
            , (id.co.quasalix.mokado.MokadoProductListTitleView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (id.co.quasalix.baseview.error.LoadDataErrorView) bindings[10]
            , (id.co.quasalix.mokado.MokadoListHorizontalPagingView) bindings[8]
            , (id.co.quasalix.mokado.MokadoProductListTitleView) bindings[7]
            , (id.co.quasalix.efair.BestPromoView) bindings[5]
            );
        // The billboard pager and the root are the two views whose binding tags are cleared here;
        // setRootTag then records this binding on the root view.
        this.billboardPagerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Any nonzero flag counts as pending; this binding has no child bindings to consult.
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
        // The local field count passed to super is 0, so no observable field changes are tracked
        // and nothing is marked dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-then-clear under the lock lets an invalidateAll during the update set a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.billboardPagerView.setDialogTitle(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.efair_mail_billboard));
            // getColorFromResource resolves the color id against the pager's own context and
            // yields a color int.
            this.billboardPagerView.setDialogBarColor(getColorFromResource(this.billboardPagerView, id.co.quasalix.R.color.colorGNBMokado));
            this.billboardPagerView.setDialogType(id.co.quasalix.baseview.promo.dialog.PromoDialogType.MOKADO);
            this.billboardPagerView.setGaShowAllPromoCategory(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.efair_billboard_mobile));
            // The show-all label and action use the same string resource as the dialog title; only
            // the show-all category uses a different one.
            this.billboardPagerView.setGaShowAllPromoLabel(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.efair_mail_billboard));
            this.billboardPagerView.setGaShowAllPromoAction(this.billboardPagerView.getResources().getString(id.co.quasalix.R.string.efair_mail_billboard));
            // Width and height come from the same integer resources as the best-promo pager and
            // are applied through PromoPagerView's static helper.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.billboardPagerView
                , this.billboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_width)
                , this.billboardPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_height));
        }
    }
}
