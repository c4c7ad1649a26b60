/*
 * Binds the full-screen app bar layout to typed fields, with no variables to set. Views are looked
 * up once into a seven-slot array: the root by its layout tag, rlToolbar by its binding tag and
 * slots 2 to 6 by id. The constructor casts them into the parent's fields, clears those tags,
 * links the binding to the root and marks it dirty; executeBindings then just clears the flag.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

/**
 * Binding of R.layout.app_bar_fullscreen (tag "layout-v21/app_bar_fullscreen_0"). It has no variables: mapBindings finds
 * the root by that tag, rlToolbar by its binding tag and every other view by its id.
 */
public class AppBarFullscreenBindingImpl extends AppBarFullscreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers here and in the casts below must agree, e.g. R.id.gnbView is slot 5 and is read
   * as the GNBView cast of bindings[5].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewBody, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.gnbView, 5);
    sViewsWithIds.put(R.id.welcomeLoginView, 6);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public AppBarFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AppBarFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (id.co.quasalix.base.gnb.GNBView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[6]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlToolbar.setTag(null);
    setRootTag(root);
    // Leaves the binding pending with dirty bit 0x1 until the scheduled rebind clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since the local field count is 0, so no observable is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at first, then invalidateAll in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
