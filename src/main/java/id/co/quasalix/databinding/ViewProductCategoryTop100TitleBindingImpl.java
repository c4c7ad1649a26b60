/*
 * Binds a title row: a title text, a subtitle text and a third TextView that acts as a "more"
 * button, whose visibility follows whether a type is set and whose clicks go to the presenter.
 * Each setter stores its value, ORs its own bit into mDirtyFlags, announces the property and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose bits are set. Bits are 0x1 subtitle, 0x2 presenter, 0x4 title, 0x8 type, and
 * 0x10 for a full refresh set by invalidateAll.
 */
package id.co.quasalix.databinding;

import android.view.View;

public class ViewProductCategoryTop100TitleBindingImpl extends ViewProductCategoryTop100TitleBinding implements id.co.quasalix.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // mapped grouped view
    private final android.widget.LinearLayout mboundView0;
    /**
     * Third TextView, used as the "more" button: shown only when a type is set, and given
     * mCallback4 as its click listener.
     */
    private final android.widget.TextView mboundView3;
    //  callback fields
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ViewProductCategoryTop100TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 4 view slots: index 0 is the root, 1 and 2 are the two texts handed to the
        // superclass, and 3 is the button. sIncludes and sViewsWithIds are null, so no included
        // layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewProductCategoryTop100TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clears the tag on each bound view once it has been mapped.
        this.mboundView0.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it. The 1 is the
        // source id handed back to _internalCallbackOnClick, which does not read it because this
        // is the only callback.
        mCallback4 = new id.co.quasalix.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in: 0x10 alone makes executeBindings
            // refresh every view, since each of its masks (0x18, 0x10, 0x11, 0x14) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id here equals the one its setter passes to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        } else if (11 == variableId) {
            setPresenter((id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter) variable);
        } else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (25 == variableId) {
            setType((id.co.quasalix.productlist.category.header.ProductCategoryTop100Type) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubTitle(java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized (this) {
            // Bit 0x1 makes the next pass set the subtitle text again (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPresenter(id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2: the presenter is read only when the button
            // is clicked, so changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x4 drives the title update (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setType(id.co.quasalix.productlist.category.header.ProductCategoryTop100Type Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 0x8 drives the button's visibility (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int TypeVisibility = 0;
        // Fields are read once into locals, so every update in this pass uses one consistent set
        // of values.
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter presenter = mPresenter;
        java.lang.String title = mTitle;
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Type type = mType;
        boolean TypeNull = false;

        // Example: after setType(null) the flags are 0x8, and 0x8 & 0x18 is nonzero, so the button
        // becomes GONE. After a full refresh with a type set, 0x10 matches and the button becomes
        // VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            TypeNull = (type) == (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (TypeNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the "more" button is hidden when no type is set
            if (TypeNull) {
                TypeVisibility = android.view.View.GONE;
            }
            else {
                TypeVisibility = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setVisibility(TypeVisibility);
        }
        // The listener is attached only on a full refresh, because mCallback4 is final and never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter presenter = mPresenter;
        // type
        id.co.quasalix.productlist.category.header.ProductCategoryTop100Type type = mType;
        // presenter != null

        boolean presenterJavaLangObjectNull = false;



        // The locals above hold presenter and type for the whole call, so a setter on another
        // thread cannot swap them between this check and the call. With no presenter the click is
        // dropped; type is passed on even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onMoreClick(callbackArg_0, type);
        }
    }
}
