/*
 * Concrete binding for app_bar_maps that finds every view in one pass and keeps a dirty flag for
 * rebinding. The public constructor has mapBindings walk the root's tree into a 12-slot array,
 * using sViewsWithIds to place views found by id at slots 2 to 11. Slots 0 and 1, the
 * CoordinatorLayout root and rlToolbar, are found by their tags. The private constructor hands the
 * slots to the parent's fields, clears those two tags and calls invalidateAll. After that,
 * executeBindings only resets the flag, as this class declares no variables or observed fields.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class AppBarMapsBindingImpl extends AppBarMapsBinding {

  /**
   * Null tells mapBindings there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; these numbers must match the casts in the
   * private constructor, e.g. R.id.tvCheckout goes to slot 11 and becomes the tvCheckout field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.gnbView, 4);
    sViewsWithIds.put(R.id.welcomeLoginView, 5);
    sViewsWithIds.put(R.id.viewBody, 6);
    sViewsWithIds.put(R.id.llAddressInfo, 7);
    sViewsWithIds.put(R.id.tvAddressInfo, 8);
    sViewsWithIds.put(R.id.llTermCondition, 9);
    sViewsWithIds.put(R.id.tvCondition, 10);
    sViewsWithIds.put(R.id.tvCheckout, 11);
  }
  /**
   * The layout root from slot 0, kept here because the parent class has no field for it.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * 12 is the slot count: slots 0 and 1 for the tagged views plus ten id-mapped views at 2 to 11.
   */
  public AppBarMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the parent constructor's parameter order, not slot order; a wrong slot index
   * here yields a ClassCastException or the wrong view in a field.
   */
  private AppBarMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (id.co.quasalix.base.gnb.GNBView) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.FrameLayout) bindings[6]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the marker tags that let mapBindings place these two views at slots 0 and 1.
    this.coordinatorLayout.setTag(null);
    this.rlToolbar.setTag(null);
    // Stores this binding on the root view so a later lookup on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the one bit meaning a full rebind; requestRebind then schedules executeBindings
        // rather than running it at once.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, because invalidateAll leaves the
    // flag at 1.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observables are registered, so there is no change to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view properties are set from bindings here, so running the bindings only clears the
    // pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
