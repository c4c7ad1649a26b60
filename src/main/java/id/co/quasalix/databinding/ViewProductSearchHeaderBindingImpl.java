/*
 * Binds the search header. On a full rebind it gives each section view its fixed title, subtitle
 * and type, and sets the promo pager's labels and size from resources. Whenever the presenter
 * changes, it hands the presenter to the recommend and top 100 sections. invalidateAll sets the
 * full-rebind bit 0x2 and setPresenter sets the presenter bit 0x1. executeBindings takes and
 * clears both and runs only the blocks whose bits are present. The constructor maps all views
 * first, so the initial full pass has targets.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoAttribute;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Type;

public class ViewProductSearchHeaderBindingImpl extends ViewProductSearchHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is found by view id; slots 0 to 4 come from mapBindings reading the layout's
        // binding tags.
        sViewsWithIds.put(R.id.productListChildCategoryView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 the promo pager, 2 top 100, 3 recommend, 4 best and 5
        // the child category view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProductSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (best, promo, recommend, top 100, child
        // category), which is not the slot order.
        super(bindingComponent, root, 0
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[4]
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[3]
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100View) bindings[2]
            , (id.co.quasalix.productlist.category.header.ProductListChildCategoryView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Markers are cleared only for the views mapped from tags; the child category view, looked
        // up by id, is not touched here.
        this.productCategoryBestView.setTag(null);
        this.productCategoryPromoView.setTag(null);
        this.productCategoryRecommendView.setTag(null);
        this.productCategoryTop100View.setTag(null);
        setRootTag(root);
        // Runs the static setup once at creation through the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only bit 0x2, so the next pass redoes both the static setup
                // and the presenter hand-off.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true for any set bit, including the all-ones start value before
                // invalidateAll.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is routed to setPresenter; any other id returns false.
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
            // Sets only the presenter bit, so the static setup is not repeated; ORing keeps a
            // pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setPresenter arriving afterwards
        // schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both section views get the same presenter within one pass.
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter presenter = mPresenter;
        // static titles, texts and types are bound only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // Titles and subtitles are read from resources on every full pass rather than stored.
            this.productCategoryBestView.setTitle(this.productCategoryBestView.getResources().getString(R.string.best_product));
            this.productCategoryBestView.setSubTitle(this.productCategoryBestView.getResources().getString(R.string.recommend_desc));
            this.productCategoryPromoView.setPromotionalCreative(this.productCategoryPromoView.getResources().getString(R.string.search_result));
            this.productCategoryPromoView.setGaClickPromoLabel(this.productCategoryPromoView.getResources().getString(R.string.ads_keyword_banner));
            this.productCategoryPromoView.setGaClickPromoAction(this.productCategoryPromoView.getResources().getString(R.string.click));
            this.productCategoryPromoView.setGaClickPromoCategoryAttr(PromoAttribute.DISPLAY_NAME);
            // Width and height come from two integer resources and are passed together to
            // PromoPagerView's static setWidthHeight.
            id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.productCategoryPromoView, this.productCategoryPromoView.getResources().getInteger(R.integer.hot_promo_width), this.productCategoryPromoView.getResources().getInteger(R.integer.hot_promo_height));
            this.productCategoryRecommendView.setTitle(this.productCategoryRecommendView.getResources().getString(R.string.main_tab_menu_title_recommended));
            this.productCategoryRecommendView.setSubTitle(this.productCategoryRecommendView.getResources().getString(R.string.recommend_desc));
            // Recommend and top 100 share a view class and are told apart by the type set here.
            this.productCategoryRecommendView.setType(ProductCategoryTop100Type.RECOMMEND);
            this.productCategoryTop100View.setTitle(this.productCategoryTop100View.getResources().getString(R.string.main_tab_menu_title_top));
            this.productCategoryTop100View.setSubTitle(this.productCategoryTop100View.getResources().getString(R.string.product_top100_desc));
            this.productCategoryTop100View.setType(ProductCategoryTop100Type.TOP_100);
        }
        // Example: after setPresenter dirtyFlags is 0x1, so the static block is skipped and only
        // this one runs; after invalidateAll it is 0x2 and both run. A null presenter is passed on
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // productCategoryBestView is not given the presenter in this method.
            this.productCategoryRecommendView.setPresenter(presenter);
            this.productCategoryTop100View.setPresenter(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
        flag mapping end*/

}
