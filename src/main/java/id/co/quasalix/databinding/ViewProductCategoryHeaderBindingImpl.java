/*
 * Builds the concrete header binding: it finds six views, then updates them lazily with a
 * dirty-bit scheme. Each setter records its change in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only what they
 * cover. A full invalidation applies fixed strings, flags and sizes from resources to the promo
 * pager and the three list views. The presenter is forwarded to the recommend and top-100 views
 * whenever it changes and on every full invalidation.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewProductCategoryHeaderBindingImpl extends ViewProductCategoryHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productListChildCategoryView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 presenter, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ViewProductCategoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 6 covers slots 0 through 5: the root plus the five views passed to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProductCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor expects: slot 4 best, slot 1 promo,
        // slot 3 recommend, slot 2 top100, slot 5 child category. Slot 0, the root LinearLayout,
        // is kept separately.
        super(bindingComponent, root, 0
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[4]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[3]
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[2]
            , (id.co.quasalix.productlist.category.header.ProductListChildCategoryView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and on the four views in slots 1–4 once they are resolved.
        // The child category view in slot 5, found by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.productCategoryBestView.setTag(null);
        this.productCategoryPromoView.setTag(null);
        this.productCategoryRecommendView.setTag(null);
        this.productCategoryTop100View.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, which is what applies the resource-based values below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. The 0x2 bit on its own makes both blocks in
                // executeBindings run, because 0x2 & 0x2 and 0x2 & 0x3 are both non-zero.
                mDirtyFlags = 0x2L;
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
        // Id 11 routes to setPresenter, and any other id returns false to tell the caller the
        // variable is not part of this layout. An object that is not a
        // ProductCategoryTop100Presenter fails the cast.
        if (11 == variableId) {
            setPresenter((id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses. A pass that has already
            // snapshotted its flags leaves this bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 that setVariable maps to the presenter, so observers of that id hear
        // about the change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter called after this sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both views receive the same reference in this pass even if
        // setPresenter runs meanwhile.
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter presenter = mPresenter;

        // Runs only on full invalidation. After setPresenter alone the flags are 0x1, and 0x1 &
        // 0x2 is 0, so these resource lookups are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                this.productCategoryBestView.setTitle(this.productCategoryBestView.getResources().getString(R.string.best_product));
                this.productCategoryBestView.setSubTitle(this.productCategoryBestView.getResources().getString(R.string.recommend_desc));
                this.productCategoryPromoView.setDialogTitle(this.productCategoryPromoView.getResources().getString(R.string.all_promo_category));
                this.productCategoryPromoView.setGaShowAllPromoCategory(this.productCategoryPromoView.getResources().getString(R.string.category_billboard_mobile));
                this.productCategoryPromoView.setGaShowAllPromoLabel(this.productCategoryPromoView.getResources().getString(R.string.billboard_all));
                this.productCategoryPromoView.setGaShowAllPromoAction(this.productCategoryPromoView.getResources().getString(R.string.billboard_all_icon));
                this.productCategoryPromoView.setIsAutoFlip(true);
                this.productCategoryPromoView.setPromotionalCreative(this.productCategoryPromoView.getResources().getString(R.string.product_list));
                // Calls a static helper with a width and height read from integer resources, not
                // from literals in this class.
                id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.productCategoryPromoView, this.productCategoryPromoView.getResources().getInteger(R.integer.hot_promo_width), this.productCategoryPromoView.getResources().getInteger(R.integer.hot_promo_height));
                this.productCategoryRecommendView.setTitle(this.productCategoryRecommendView.getResources().getString(R.string.main_tab_menu_title_recommended));
                this.productCategoryRecommendView.setSubTitle(this.productCategoryRecommendView.getResources().getString(R.string.recommend_desc));
                this.productCategoryRecommendView.setType(id.co.quasalix.productlist.category.header.ProductCategoryTop100Type.RECOMMEND);
                this.productCategoryTop100View.setTitle(this.productCategoryTop100View.getResources().getString(R.string.main_tab_menu_title_top));
                this.productCategoryTop100View.setSubTitle(this.productCategoryTop100View.getResources().getString(R.string.product_top100_desc));
                this.productCategoryTop100View.setType(id.co.quasalix.productlist.category.header.ProductCategoryTop100Type.TOP_100);
        }
        // The 0x3 mask covers both the presenter bit and the invalidate bit. After construction
        // (0x2) the current presenter, possibly null, is pushed, and after setPresenter (0x1) it
        // is pushed again. Only the recommend and top-100 views receive it.
        if ((dirtyFlags & 0x3L) != 0) {

                this.productCategoryRecommendView.setPresenter(presenter);
                this.productCategoryTop100View.setPresenter(presenter);
        }
    }
}
