/*
 * Implements the Q&A filter binding with a two-bit dirty mask. Bit 0x1 marks a changed presenter
 * and bit 0x2 requests a full refresh. On a rebind, the title bar receives its fixed title string
 * only on a full refresh, and the presenter whenever either bit is set. The setter stores the
 * presenter, sets its bit under the lock, notifies listeners and requests a rebind.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogMyFilterQnaBindingImpl extends DialogMyFilterQnaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor reads. Slots 0 and 1, the
        // root LinearLayout and the TitleDialog, are not listed here.
        sViewsWithIds.put(R.id.flSpinnerPeriod, 2);
        sViewsWithIds.put(R.id.spinnerPeriod, 3);
        sViewsWithIds.put(R.id.etProduct, 4);
        sViewsWithIds.put(R.id.etSeller, 5);
        sViewsWithIds.put(R.id.tvReset, 6);
        sViewsWithIds.put(R.id.tvSearch, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogMyFilterQnaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the TitleDialog and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMyFilterQnaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.edittext.MyEditText) bindings[4]
            , (id.co.quasalix.baseview.edittext.MyEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. 0x2 passes both checks in executeBindings, so
                // the title and the presenter are both pushed.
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
        // Only variable id 24 belongs to this layout. Any other id leaves state untouched and
        // returns false.
        if (24 == variableId) {
            setTitleDialogPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleDialogPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog TitleDialogPresenter) {
        this.mTitleDialogPresenter = TitleDialogPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a presenter set during the pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog titleDialogPresenter = mTitleDialogPresenter;

        // The title comes from a string resource, not a variable, so it is read only on a full
        // refresh. Example: after setTitleDialogPresenter alone, the mask is 0x1. 0x1 & 0x2 is
        // zero, so the title is skipped, while 0x1 & 0x3 is nonzero, so the presenter is pushed.
        if ((dirtyFlags & 0x2L) != 0) {
            // read @string/filter
            mboundView1.setTitle(mboundView1.getResources().getString(R.string.filter));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read dialog_my_filter_qna.titleDialogPresenter
            mboundView1.setPresenter(titleDialogPresenter);
        }
    }
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleDialogPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
