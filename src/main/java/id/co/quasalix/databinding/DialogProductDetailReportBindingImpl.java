/*
 * Implements the report dialog binding by finding its nine views in one mapping pass and pushing
 * values into the title view. Pending work lives in mDirtyFlags, guarded by this object's lock:
 * bit 0x1 marks a changed presenter and bit 0x2 a full rebind. Setters and invalidateAll set bits
 * and call requestRebind. executeBindings later takes and clears the bits and does only the work
 * they name.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogProductDetailReportBindingImpl extends DialogProductDetailReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array used by the private constructor;
        // slots 0 and 1, the root frame and the title view, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvReasonError, 3);
        sViewsWithIds.put(R.id.radioGroupView, 4);
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.etReport, 6);
        sViewsWithIds.put(R.id.tvSubmit, 7);
        sViewsWithIds.put(R.id.hcpView, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogProductDetailReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each index from 0 to 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogProductDetailReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[8]
            , (id.co.quasalix.baseview.radiobutton.RadioGroupView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the title string is set at least once, even if no presenter
        // is ever passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; the presenter is still
                // applied because executeBindings masks with 0x3.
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
        // 6 is the variable id this layout uses for the title presenter; any other id returns
        // false so the caller can tell it was not applied.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog dialogTitlePresenter = mDialogTitlePresenter;
        java.lang.String reportProductTitle = null;
        android.content.res.Resources mboundView1Resources = null;

        // Example: after only setDialogTitlePresenter the flags are 0x1, so the title block is
        // skipped and only the presenter is set; after construction they are 0x2, so both blocks
        // run.
        long dirtyFlagsAndBatch = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {
                mboundView1Resources = mboundView1.getResources();
                reportProductTitle = mboundView1Resources.getString(R.string.report_product);

                this.mboundView1.setTitle(reportProductTitle);
        }
        if (dirtyFlagsAndBatch != 0) {
            this.mboundView1.setPresenter(dialogTitlePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTitlePresenter
        flag 1 (0x2L): full rebind (static title)
    flag mapping end*/
}
