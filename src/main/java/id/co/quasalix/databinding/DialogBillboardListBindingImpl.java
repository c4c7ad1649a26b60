/*
 * Implements the billboard list dialog binding by pushing the presenter, title and bar colour into
 * the layout's TitleDialog. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings later reads and clears the flags under
 * the lock and forwards only the values whose bit, or the invalidate-all bit 0x8, is set.
 * setVariable maps numeric variable ids onto the same setters.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogBillboardListBindingImpl extends DialogBillboardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 (root LinearLayout and TitleDialog) are not listed here, which fits the
        // array length of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.layoutPopupBody, 2);
        sViewsWithIds.put(R.id.layoutPromo, 3);
    }
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogBillboardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBillboardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.dlgcategory.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // one pass refreshes all three values.
                mDirtyFlags = 0x8L;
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

    // variable ids: 11 = presenter, 22 = title, 2 = barColor
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setBarColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog Presenter) {
        this.mPresenter = Presenter;
        // The bit is raised under the same lock that executeBindings uses to read and reset
        // mDirtyFlags. A change made during a pass therefore survives to the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setBarColor(int BarColor) {
        this.mBarColor = BarColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together inside the lock, so this pass works from a
        // stable snapshot while new setter calls start a fresh set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        int barColor = mBarColor;

        // 0xa is the title bit 0x2 plus 0x8. Example: after setTitle alone, dirtyFlags is 0x2; 0x2
        // & 0xa is nonzero, but 0x2 & 0x9 and 0x2 & 0xc are zero, so only the title is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView1.setTitle(title);
        }
        // 0x9 is the presenter bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView1.setPresenter(presenter);
        }
        // 0xc is the barColor bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView1.setBarColor(barColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): title
        flag 2 (0x4L): barColor
        flag 3 (0x8L): null
    flag mapping end*/
}
