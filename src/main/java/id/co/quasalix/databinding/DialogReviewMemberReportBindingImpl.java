/*
 * Wires the member-report dialog's views into the parent binding and drives its title bar. The
 * title text comes from the report_member string resource, and the presenter comes from the one
 * bindable variable. The setter sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2, which stands for the constant title. executeBindings takes and clears the bits under the
 * lock. As a result, the title is re-read from resources only on a full invalidation, and a
 * presenter change alone only re-pushes the presenter.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogReviewMemberReportBindingImpl extends DialogReviewMemberReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 through 8 are found by view id. Slot 0 is the root FrameLayout and slot 1 the
        // TitleDialog; neither has an entry here.
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvReasonError, 3);
        sViewsWithIds.put(R.id.radioGroupView, 4);
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.etReport, 6);
        sViewsWithIds.put(R.id.tvSubmit, 7);
        sViewsWithIds.put(R.id.hcpView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogReviewMemberReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogReviewMemberReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[8]
            , (id.co.quasalix.baseview.radiobutton.RadioGroupView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleDialog was stored by the parent from slot 1, so its tag is cleared through the
        // inherited field.
        this.titleDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The presenter check uses mask 0x3, so a full invalidation
                // pushes both the title and the presenter.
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
        // Only id 6 is accepted, and any other id returns false. A value that is not a
        // PresenterDialog throws ClassCastException.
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
            // Bit 0x1 alone re-pushes only the presenter, not the title.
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
            // Clearing inside the lock means a presenter set during this pass raises a new bit and
            // gets its own rebind.
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog dialogTitlePresenter = mDialogTitlePresenter;

        // Example: right after construction, dirtyFlags is 0x2. The title is set, and 0x2 & 0x3
        // pushes the presenter as well, even if it is still null. After a later
        // setDialogTitlePresenter, dirtyFlags is 0x1; 0x1 & 0x2 is 0, so only the presenter line
        // runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleDialog.setTitle(titleDialog.getResources().getString(R.string.report_member));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleDialog.setPresenter(dialogTitlePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTitlePresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
