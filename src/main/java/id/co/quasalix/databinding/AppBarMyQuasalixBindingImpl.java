/*
 * Concrete binding for app_bar_my_quasalix. mapBindings fills a 10-slot array: the
 * CoordinatorLayout root at slot 0 and rlToolbar at slot 1, both found by tag, and eight id-mapped
 * views at 2 to 9. The root goes straight into the parent's coordinator field, so no separate root
 * field is kept. After the two tags are cleared and the binding registered on the root,
 * invalidateAll marks it dirty, and executeBindings only clears that flag.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class AppBarMyQuasalixBindingImpl extends AppBarMyQuasalixBinding {

  /**
   * Null tells mapBindings there are no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot must match a cast in the private constructor, e.g. R.id.flResultView at slot 9
   * becomes flResultView, and R.id.viewBody at 8 becomes viewBody.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.gnbView, 4);
    sViewsWithIds.put(R.id.welcomeLoginView, 5);
    sViewsWithIds.put(R.id.messageErrorView, 6);
    sViewsWithIds.put(R.id.overlayOpacity, 7);
    sViewsWithIds.put(R.id.viewBody, 8);
    sViewsWithIds.put(R.id.flResultView, 9);
  }

  /**
   * 10 slots: two tagged views plus eight id-mapped views at 2 to 9.
   */
  public AppBarMyQuasalixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the parent's parameter order; slot 0 becomes coordinator and slot 1 becomes
   * rlToolbar.
   */
  private AppBarMyQuasalixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (id.co.quasalix.base.MyAppBarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[9]
        , (id.co.quasalix.base.gnb.GNBView) bindings[4]
        , (id.co.quasalix.base.MessageErrorView) bindings[6]
        , (id.co.quasalix.base.activity.OverlayToolbarOpacity) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.FrameLayout) bindings[8]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
        );
    // Clears the marker tags that placed these views at slots 0 and 1.
    this.coordinator.setTag(null);
    this.rlToolbar.setTag(null);
    // Registers this binding on the root view for later lookup from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit for a full rebind; requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings resets the flag to 0.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variable id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observables to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values are bound here, so this only clears the pending flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
