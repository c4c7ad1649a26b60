/*
 * Wires the question dialog's views into the parent binding and drives a private TitleDialog. Its
 * title comes from the write_question string resource, and its presenter comes from the one
 * bindable variable. setDialogTitlePresenter sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings swaps the bits out under the lock before applying them. So the title is loaded
 * only on a full invalidation, while the presenter follows both kinds of change.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogReviewQaBindingImpl extends DialogReviewQaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 through 7 are found by id. Slot 0 is the root FrameLayout and slot 1 the
        // TitleDialog.
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.spinnerDisplay, 3);
        sViewsWithIds.put(R.id.ivExpand, 4);
        sViewsWithIds.put(R.id.llCancel, 5);
        sViewsWithIds.put(R.id.llSubmit, 6);
        sViewsWithIds.put(R.id.hcpView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Held only here, so the title bar changes only through this binding's setter and rebinds.
     */
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogReviewQaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogReviewQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sets the title and the current presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the presenter mask 0x3 also matches.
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
        // Only id 6 is handled; other ids return false and leave state unchanged.
        if (6 == variableId) {
            setDialogTitlePresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogTitlePresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog DialogTitlePresenter) {
        this.mDialogTitlePresenter = DialogTitlePresenter;
        synchronized(this) {
            // Sets bit 0x1 only, so this setter does not reload the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog dialogTitlePresenter = mDialogTitlePresenter;

        // Example: after setDialogTitlePresenter and a rebind, dirtyFlags is 0x1. Since 0x1 & 0x2
        // is 0, the resource lookup is skipped, and 0x1 & 0x3 pushes the presenter. After
        // invalidateAll, 0x2 runs both lines.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setTitle(mboundView1.getResources().getString(R.string.write_question));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setPresenter(dialogTitlePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTitlePresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
