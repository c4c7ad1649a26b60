/*
 * Implements the seller-location dialog binding by pushing its seven bindable values into the
 * TitleDialog header view. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock, notifies listeners with the value's id and requests a rebind. executeBindings later
 * takes and clears the flags and calls only the header setters whose bit is set. Bit 0x80 means a
 * full refresh: invalidateAll sets it, and every mask in executeBindings includes it, so the first
 * pass after construction writes all seven values.
 */
package id.co.quasalix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;

public class DialogSellerLocationMokadoBindingImpl extends DialogSellerLocationMokadoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 hold the root frame and the header view. These id entries place the list
        // and the progress bar at slots 2 and 3, the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.hcpView, 3);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TitleDialog titleDialogView;

    public DialogSellerLocationMokadoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of four entries, one for each slot from 0
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSellerLocationMokadoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the root frame and the header are kept privately, and the header is the single view
        // that executeBindings writes to.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleDialogView = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.titleDialogView.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass pushes every value, including ones never
        // set, which are still null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any pending bits rather than adding to them. Nothing is
                // lost, because every mask also checks 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for example between a setter call and the next
        // executeBindings.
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
        if (19 == variableId) {
            setSubTitle((String) variable);
        }
        else if (11 == variableId) {
            setPresenter((PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setCloseDrawable((Drawable) variable);
        }
        else if (17 == variableId) {
            setShowBackBar((Boolean) variable);
        }
        else if (2 == variableId) {
            setBarColor((Integer) variable);
        }
        else if (23 == variableId) {
            setTitleColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x1 marks only the subtitle. The lock keeps this OR from racing with
            // executeBindings, which reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 19 are notified before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable PresenterDialog Presenter) {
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
    public void setCloseDrawable(@Nullable Drawable CloseDrawable) {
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
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs during this pass
            // therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flag snapshot. A value changed after the snapshot may be
        // written now and then written again on the next pass.
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable closeDrawable = mCloseDrawable;
        boolean showBackBar = mShowBackBar;
        int barColor = mBarColor;
        int titleColor = mTitleColor;

        // Each mask pairs one value's own bit with 0x80. Example: after setTitle alone, dirtyFlags
        // is 0x4. Then 0x4 & 0x84 is nonzero, so the title is set, while 0x4 & 0x81 is 0, so the
        // subtitle is skipped.
        if ((dirtyFlags & 0x84L) != 0) {
            this.titleDialogView.setTitle(title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.titleDialogView.setSubTitle(subTitle);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.titleDialogView.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The showBackBar value reaches the header through setCanBack.
            this.titleDialogView.setCanBack(showBackBar);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.titleDialogView.setBarColor(barColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.titleDialogView.setCloseDrawable(closeDrawable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.titleDialogView.setTitleColor(titleColor);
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
        flag 6 (0x40L): titleColor
        flag 7 (0x80L): null
    flag mapping end*/
}
