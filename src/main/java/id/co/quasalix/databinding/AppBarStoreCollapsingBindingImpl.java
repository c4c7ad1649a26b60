/*
 * Wires the views of a collapsing app-bar layout into the typed fields of
 * AppBarStoreCollapsingBinding. The public constructor has mapBindings fill a 12-slot array. The
 * private one casts each slot into the superclass constructor, tags the root and calls
 * invalidateAll. With no expressions to evaluate, the pass that requestRebind schedules only runs
 * executeBindings, which clears mDirtyFlags. hasPendingBindings reads that same flag under the
 * instance lock.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

/**
 * Binding of R.layout.app_bar_store_collapsing (tag "layout-v21/app_bar_store_collapsing_0"). It has no variables: mapBindings finds
 * the root by that tag and every other view by its id.
 */
public class AppBarStoreCollapsingBindingImpl extends AppBarStoreCollapsingBinding {

  /**
   * No include entries, so mapBindings treats every slot as a plain view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 11 by view id; any change here must match the slot used by the matching cast in the
   * private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.myRefreshView, 1);
    sViewsWithIds.put(R.id.viewBody, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.gnbView, 6);
    sViewsWithIds.put(R.id.flResultView, 7);
    sViewsWithIds.put(R.id.welcomeLoginView, 8);
    sViewsWithIds.put(R.id.messageErrorView, 9);
    sViewsWithIds.put(R.id.overlayOpacity, 10);
    sViewsWithIds.put(R.id.productListFooterView, 11);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public AppBarStoreCollapsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 12 covers the root at slot 0 plus the eleven ids at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AppBarStoreCollapsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: appBarLayout from slot 3
    // comes first and flResultView from slot 7 second.
    super(bindingComponent, root, 0
        , (id.co.quasalix.base.MyAppBarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        , (id.co.quasalix.base.gnb.GNBView) bindings[6]
        , (id.co.quasalix.base.MessageView) bindings[9]
        , (id.co.quasalix.baseview.MyRefreshView) bindings[1]
        , (id.co.quasalix.base.activity.OverlayToolbarOpacity) bindings[10]
        , (id.co.quasalix.productlist.base.ProductListFooterView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[8]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the plain tag mapBindings matched on; setRootTag then stores this binding on the root
    // so DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x1L and asks for a first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag, so 0x1L marks the whole binding stale.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not run since the last invalidateAll;
        // executePendingBindings skips the pass when this returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so nothing is stored and every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable fields were passed to the superclass, so there is never a change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a pass does; no view is written.
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x1L.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
