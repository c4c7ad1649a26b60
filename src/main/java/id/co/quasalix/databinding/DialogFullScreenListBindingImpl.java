/*
 * Implements the full-screen list binding by tracking which of its five values changed in a bit
 * mask and pushing only those into the TitleDialog when a rebind runs. Each setter stores its
 * value, sets its own bit under the object lock, notifies property listeners and requests a
 * rebind. executeBindings then takes and clears the mask and forwards the affected values. A sixth
 * bit, 0x20, is set by invalidateAll and matches every mask, so all values are pushed after
 * construction or a full invalidation.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogFullScreenListBindingImpl extends DialogFullScreenListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. The RecyclerView goes to slot 2 and
        // the progress bar to slot 3, which are the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.hcpView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogFullScreenListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-slot array. Slots 0 and 1 hold the root
        // FrameLayout and the TitleDialog, which are not listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFullScreenListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        // invalidateAll then sets the full-refresh bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it. 0x20 alone is enough because every
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Dispatches by numeric variable id: 19 is subtitle, 11 presenter, 22 title, 17 the
        // back-bar flag and 2 the bar color. Any other id returns false, so the caller learns that
        // the variable does not belong to this layout.
        if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setShowBackBar((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setBarColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        // The value is stored before its bit is set, so the rebind requested below reads the new
        // value.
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setShowBackBar(boolean ShowBackBar) {
        this.mShowBackBar = ShowBackBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBarColor(int BarColor) {
        this.mBarColor = BarColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the binding was built with a
        // local field count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and zeroes it under the lock. A setter that runs during
            // this pass then sets a fresh bit and triggers another pass, so its value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        boolean showBackBar = mShowBackBar;
        int barColor = mBarColor;

        // Example: after only setTitle, the mask is 0x4. 0x4 & 0x24 is nonzero, so the title is
        // pushed. 0x21, 0x22, 0x28 and 0x30 each give zero, so those views are left alone. After
        // construction the mask is 0x20, and all five branches run.
        if ((dirtyFlags & 0x24L) != 0) {
            // read dialog_full_screen_list.title
            mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // read dialog_full_screen_list.subTitle
            mboundView1.setSubTitle(subTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read dialog_full_screen_list.presenter
            mboundView1.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read dialog_full_screen_list.showBackBar
            mboundView1.setCanBack(showBackBar);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read dialog_full_screen_list.barColor
            mboundView1.setBarColor(barColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): title
        flag 3 (0x8L): showBackBar
        flag 4 (0x10L): barColor
        flag 5 (0x20L): null
    flag mapping end*/
}
