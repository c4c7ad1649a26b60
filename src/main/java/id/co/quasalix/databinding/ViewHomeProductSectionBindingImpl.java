/*
 * Binds seven values (subtitle, presenter, title, product list, show-more flag, category name and
 * maximum item count) onto a home product section layout. Each setter stores its value in an
 * inherited field, sets one bit in mDirtyFlags, announces the change and asks for a rebind.
 * executeBindings later takes and clears the bits and pushes only the affected values. The first
 * four values go to the title view in slot 1, while products, category name and maximum count go
 * together to the horizontal list in slot 2. Every read or write of the flags synchronizes on the
 * binding itself.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHomeProductSectionBindingImpl extends ViewHomeProductSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by its id and placed in slot 3 of the four-slot bindings array.
        // Slots 0 to 2 have no entry here and are located through their tags.
        sViewsWithIds.put(id.co.quasalix.R.id.llContainerProductList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleView mboundView1;

    public ViewHomeProductSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title view, 2 the product list view and 3 the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeProductSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (id.co.quasalix.mainpage.home.tempproduct.HomeProductListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once mapBindings has used them. setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleView) bindings[1];
        this.mboundView1.setTag(null);
        this.productListHorizontalScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x80 is part of every mask
                // in executeBindings, so the next pass pushes every value to its target.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches no branch leaves the binding unchanged and returns false. A value of
        // the wrong type fails its cast, and the Boolean and Integer cases are unboxed into
        // primitive setters, so they need non-null values.
        if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setProducts((java.util.List<id.co.quasalix.cache.Product>) variable);
        }
        else if (18 == variableId) {
            setShowMoreLink((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setProductCategoryName((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setProductMaxItem((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter passes notifyPropertyChanged the same id that setVariable tests for that
        // value.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setProducts(@Nullable java.util.List<id.co.quasalix.cache.Product> Products) {
        this.mProducts = Products;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShowMoreLink(boolean ShowMoreLink) {
        this.mShowMoreLink = ShowMoreLink;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProductCategoryName(@Nullable java.lang.String ProductCategoryName) {
        this.mProductCategoryName = ProductCategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setProductMaxItem(int ProductMaxItem) {
        this.mProductMaxItem = ProductMaxItem;
        synchronized(this) {
            // With only this bit set, the masks select just the product list: 0x40 & 0xe8 = 0x40,
            // while 0x40 & 0x84, 0x81, 0x90 and 0x82 are all 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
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
            // The bits are taken and cleared under the lock. A setter that runs after this point
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Current field values are read once into locals, outside the lock, and used for the whole
        // pass.
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
        java.lang.String title = mTitle;
        java.util.List<id.co.quasalix.cache.Product> products = mProducts;
        boolean showMoreLink = mShowMoreLink;
        java.lang.String productCategoryName = mProductCategoryName;
        int productMaxItem = mProductMaxItem;

        // Each mask pairs one value's bit with 0x80, so an invalidateAll refreshes every target.
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setSubTitle(subTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView1.setShowMoreLink(showMoreLink);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
        // 0xe8 is 0x80 | 0x40 | 0x20 | 0x08. A change to the products, the category name or the
        // maximum count reruns the static setProducts with all three current values, because it
        // takes them in one call.
        if ((dirtyFlags & 0xe8L) != 0) {
            id.co.quasalix.baseview.BaseProductListHorizontalScrollView.setProducts(this.productListHorizontalScrollView, products, productCategoryName, productMaxItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): title
        flag 3 (0x8L): products
        flag 4 (0x10L): showMoreLink
        flag 5 (0x20L): productCategoryName
        flag 6 (0x40L): productMaxItem
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
