/*
 * Implements the token-info binding, forwarding the presenter and the title to the TitleDialog
 * header. Each setter records a dirty bit (0x1 for the presenter, 0x2 for the title), notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock and
 * calls only the matching header setters. Bit 0x4 is the full refresh: invalidateAll sets it and
 * both masks include it.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;

public class DialogTokenInfoBindingImpl extends DialogTokenInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is located by id, at slot 2. Slot 0 is the root layout and slot 1 is
        // the header.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;

    public DialogTokenInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the header and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTokenInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // The header is a superclass field, so its tag can only be cleared here, after super has
        // stored it.
        this.titleDialog.setTag(null);
        setRootTag(root);
        // Marks everything dirty so both values are pushed on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (11 == variableId) {
            setPresenter((PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PresenterDialog Presenter) {
        this.mPresenter = Presenter;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that races with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;

        // 0x6 is the title bit plus full refresh, and 0x5 is the presenter bit plus full refresh.
        // Example: after setPresenter only, the flags are 0x1, so 0x1 & 0x6 is 0 and the title is
        // not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleDialog.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleDialog.setPresenter(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
