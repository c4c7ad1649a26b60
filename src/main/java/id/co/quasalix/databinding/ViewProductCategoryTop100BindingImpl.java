/*
 * Implements the top-100 binding: it finds the root and three views, then forwards the four inputs
 * to the title view. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock, notifies observers and requests a rebind. executeBindings takes and clears the
 * bits, then calls only the title-view setters whose input bit or the invalidate-all bit is set.
 * The list view and container are exposed but never written here.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewProductCategoryTop100BindingImpl extends ViewProductCategoryTop100Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productCategoryTop100ListView, 2);
        sViewsWithIds.put(R.id.llContainerProductList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 subTitle, 0x2 presenter, 0x4 title, 0x8 type, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public ViewProductCategoryTop100BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProductCategoryTop100BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in base-constructor order: slot 3 container, slot 2 list, slot 1 title
        // view. Slot 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (id.co.quasalix.baseview.ProductListHorizontalScrollView) bindings[2]
            , (id.co.quasalix.productlist.category.header.ProductCategoryTop100TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and on the title view in slot 1. The two views found
        // by id keep theirs.
        this.productCategoryTop100TitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough, because every mask in executeBindings (0x14, 0x11,
                // 0x18, 0x12) contains 0x10.
                mDirtyFlags = 0x10L;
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
        // Ids 19, 11, 22 and 25 route to the subtitle, presenter, title and type setters. Any
        // other id returns false, and a value of the wrong type fails its cast.
        if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setType((id.co.quasalix.productlist.category.header.ProductCategoryTop100Type) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        // Each setter sets its own bit (subtitle 0x1, presenter 0x2, title 0x4, type 0x8) and
        // notifies with the same id that setVariable uses for it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter Presenter) {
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
    public void setType(@Nullable id.co.quasalix.productlist.category.header.ProductCategoryTop100Type Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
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
            // Takes and clears the flags in one locked step. Later setter calls set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter presenter = mPresenter;
        java.lang.String title = mTitle;
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Type type = mType;

        // For example, setTitle followed by setType leaves 0xC. 0xC & 0x14 = 0x4 and 0xC & 0x18 =
        // 0x8 push title and type. 0xC & 0x11 and 0xC & 0x12 are 0, so subtitle and presenter are
        // skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            this.productCategoryTop100TitleView.setTitle(title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.productCategoryTop100TitleView.setSubTitle(subTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.productCategoryTop100TitleView.setType(type);
        }
        // On the first pass (0x10) all four blocks run, so inputs that were never set reach the
        // title view as null.
        if ((dirtyFlags & 0x12L) != 0) {

            this.productCategoryTop100TitleView.setPresenter(presenter);
        }
    }
}
