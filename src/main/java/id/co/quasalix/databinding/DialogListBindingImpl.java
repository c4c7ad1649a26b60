/*
 * Connects dialog_list's views to three variables. mapBindings collects the views into a
 * three-slot array; the constructor keeps the root and the title view and hands the list to the
 * parent. Each setter stores its value, ORs one bit into mDirtyFlags, notifies observers and
 * requests a rebind. The scheduled executeBindings then takes and clears the flags under the lock
 * and pushes each changed value into the title view. The setters and the binding pass share
 * mDirtyFlags, so every read or write of it locks on this.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

/**
 * Binds dialog_list: slot 0 is the root, slot 1 the TitleDialog (tagged "binding_1"), which takes
 * the three variables, and slot 2 the list, found by id. Each setter sets one dirty bit, 0x1 to
 * 0x4; invalidateAll sets 0x8, which every view update also tests.
 */
public class DialogListBindingImpl extends DialogListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id, into slot 2; slots 0 and 1 are absent here and come
        // from the views' binding tags, and the array size of 3 passed below must cover the
        // highest slot.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and returns the found views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root with this binding so binding the same view again can find it.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; this replaces it with
        // 0x8 and schedules a first pass that pushes all three variables, even while they are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so a full invalidation refreshes
                // presenter, subTitle and title; plain assignment drops any bits already pending,
                // which is harmless because 0x8 covers them all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit set by a setter or invalidateAll has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map one to one: 11 presenter, 19 subTitle, 22 title; a value of the wrong type
        // throws ClassCastException in the cast.
        if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Unmatched ids leave every variable untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps bits already pending, so several setters before one pass all apply; setting
            // title, then presenter, leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same id that setVariable matches for this
        // variable.
        notifyPropertyChanged(11);
        // Only schedules the pass; the title view does not change until executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs after this point
            // sets its bit afresh and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so each view call below works from a single read of its field.
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;

        // 0x9 is presenter's 0x1 plus the full-invalidate 0x8; with flags 0x2 this is skipped,
        // since 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
        // 0xa is 0x2 | 0x8: subTitle was set or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setSubTitle(subTitle);
        }
        // 0xc is 0x4 | 0x8; after invalidateAll, flags are 0x8 and all three branches run, while
        // after setTitle alone only this one does.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): subTitle
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
