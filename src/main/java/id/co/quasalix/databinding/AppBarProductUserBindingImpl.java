/*
 * Builds the product-user app bar binding from an inflated view tree and tracks whether a rebind
 * is pending. The public constructor walks the tree once with mapBindings into a 14-slot array.
 * The private constructor casts each slot into the parent's fields, clears the tags it read and
 * marks the binding dirty. No variables or observable fields exist, so a rebind only resets the
 * dirty flag.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarProductUserBindingImpl extends AppBarProductUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.appBarLayout, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.toolbar, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.gnbView, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.welcomeLoginView, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.messageErrorView, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.overlayOpacity, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.viewBody, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.llEditing, 9);
        sViewsWithIds.put(id.co.quasalix.R.id.llDelete, 10);
        sViewsWithIds.put(id.co.quasalix.R.id.tvDelete, 11);
        sViewsWithIds.put(id.co.quasalix.R.id.tvFinish, 12);
        sViewsWithIds.put(id.co.quasalix.R.id.llFilter, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarProductUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are index 0, index 1 and the twelve mapped ids at 2 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppBarProductUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a view of another type under that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (id.co.quasalix.base.gnb.GNBView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (id.co.quasalix.base.MessageErrorView) bindings[6]
            , (id.co.quasalix.base.activity.OverlayToolbarOpacity) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
            );
        // Slot 0 is the root CoordinatorLayout, held only in this private field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlToolbar.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
