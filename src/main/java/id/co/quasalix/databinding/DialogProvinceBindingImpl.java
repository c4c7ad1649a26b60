/*
 * Binds nine dialog-header values onto a TitleDialog inside the province dialog: titles, colors,
 * drawables, the back-bar flag and the presenter. A RecyclerView and a progress bar are handed to
 * the parent class. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the object's lock and pushes only
 * the changed values into the TitleDialog. invalidateAll sets a separate bit that every mask in
 * executeBindings includes, so a full invalidation re-applies all nine values.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogProvinceBindingImpl extends DialogProvinceBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 2 and 3 of the bindings array; slot 0 (the root) and slot 1
        // (the TitleDialog) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.hcpView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The TitleDialog that receives every bound value. It is private, so callers reach it only
     * through the setters and executeBindings.
     */
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogProvinceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4 because the highest slot in use is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogProvinceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // track. Slots 3 and 2 go to the parent as the progress bar and the RecyclerView.
        super(bindingComponent, root, 0
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind pushes whatever every variable field currently holds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The bit 0x200 is none of
                // the nine variable bits, but every mask in executeBindings includes it. It also
                // overwrites the all-ones initial value during construction.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any setter or invalidateAll runs until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes an id to its typed setter, which passes the same id to notifyPropertyChanged.
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException. For the boolean and int setters, a null value throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (19 == variableId) {
            setSubTitle((String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setCloseDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (17 == variableId) {
            setShowBackBar((boolean) variable);
        }
        else if (2 == variableId) {
            setBarColor((int) variable);
        }
        else if (20 == variableId) {
            setSubTitleColor((int) variable);
        }
        else if (23 == variableId) {
            setTitleColor((int) variable);
        }
        else if (1 == variableId) {
            setBackDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        // The field is written before the lock is taken, and bit 0x1 tells executeBindings to
        // re-push the subtitle. The eight setters below follow the same pattern, each with its own
        // bit from the flag mapping.
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCloseDrawable(@Nullable android.graphics.drawable.Drawable CloseDrawable) {
        this.mCloseDrawable = CloseDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowBackBar(boolean ShowBackBar) {
        this.mShowBackBar = ShowBackBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBarColor(int BarColor) {
        this.mBarColor = BarColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubTitleColor(int SubTitleColor) {
        this.mSubTitleColor = SubTitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBackDrawable(@Nullable android.graphics.drawable.Drawable BackDrawable) {
        this.mBackDrawable = BackDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A setter running concurrently
        // either lands in this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value set after the clear is still picked
        // up here, and its new bit triggers another pass.
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable closeDrawable = mCloseDrawable;
        boolean showBackBar = mShowBackBar;
        int barColor = mBarColor;
        int subTitleColor = mSubTitleColor;
        int titleColor = mTitleColor;
        android.graphics.drawable.Drawable backDrawable = mBackDrawable;

        // Each mask is one variable bit plus 0x200. For example, after only setTitle, dirtyFlags
        // is 0x4. Since 0x4 & 0x204 is nonzero, the title is pushed; since 0x4 & 0x201 is 0, the
        // subtitle is skipped. After invalidateAll, 0x200 matches every mask.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView1.setSubTitle(subTitle);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // showBackBar is handed to the TitleDialog under the name setCanBack.
            this.mboundView1.setCanBack(showBackBar);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView1.setBarColor(barColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView1.setCloseDrawable(closeDrawable);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView1.setTitleColor(titleColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView1.setBackDrawable(backDrawable);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView1.setSubtitleColor(subTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): title
        flag 3 (0x8L): closeDrawable
        flag 4 (0x10L): showBackBar
        flag 5 (0x20L): barColor
        flag 6 (0x40L): subTitleColor
        flag 7 (0x80L): titleColor
        flag 8 (0x100L): backDrawable
    flag mapping end*/
}
