/*
 * Concrete binding for app_bar_mokado. mapBindings fills an 8-slot array: the CoordinatorLayout
 * root and rlToolbar at slots 0 and 1 found by tag, the six id-mapped views at 2 to 7. The private
 * constructor passes the slots to the parent, clears the two tags, registers itself on the root
 * and marks itself dirty; executeBindings then only clears the flag.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class AppBarMokadoBindingImpl extends AppBarMokadoBinding {

  /**
   * Null means mapBindings has no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must agree with the casts in the private constructor, e.g. R.id.messageErrorView
   * at slot 6 becomes messageErrorView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.gnbView, 4);
    sViewsWithIds.put(R.id.welcomeLoginView, 5);
    sViewsWithIds.put(R.id.messageErrorView, 6);
    sViewsWithIds.put(R.id.viewBody, 7);
  }
  /**
   * The root from slot 0, held here since the parent declares no field for it.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * 8 slots: two tagged views plus six id-mapped ones at 2 to 7.
   */
  public AppBarMokadoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Cast order follows the parent's parameter list; rlToolbar comes from slot 1, which no id
   * mapping fills.
   */
  private AppBarMokadoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (id.co.quasalix.base.gnb.GNBView) bindings[4]
        , (id.co.quasalix.base.MessageErrorView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Removes the marker tags mapBindings used to place slots 0 and 1.
    this.coordinatorLayout.setTag(null);
    this.rlToolbar.setTag(null);
    // Records this binding on the root so a later lookup from that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single full-rebind bit; requestRebind schedules executeBindings for later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until executeBindings first runs and resets the flag to 0.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered with a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing on the views depends on bindings, so this only marks the binding clean.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
