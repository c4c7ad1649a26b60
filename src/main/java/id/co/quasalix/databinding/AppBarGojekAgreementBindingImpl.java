/*
 * Fills AppBarGojekAgreementBinding from an inflated tree and keeps a one-bit dirty state for a
 * layout without variables or expressions. mapBindings collects eight views by id or tag. The
 * private constructor casts them into the base fields, clears the tags, registers the binding on
 * the root and starts with invalidateAll. A later executeBindings only resets the flag, so no view
 * is ever written by this class.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class AppBarGojekAgreementBindingImpl extends AppBarGojekAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids map to slots 2 to 7. Unlike the concierge layout, where slot 7 is viewBody, here
    // viewBody is 6 and agreementView is 7. Slots 0 and 1, the root and rlToolbar, come from tags.
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.gnbView, 4);
    sViewsWithIds.put(R.id.welcomeLoginView, 5);
    sViewsWithIds.put(R.id.viewBody, 6);
    sViewsWithIds.put(R.id.agreementView, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public AppBarGojekAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppBarGojekAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked through: R.id.agreementView goes to slot 7, which is cast to GojekAgreementView and
    // passed first. A slot holding a different view type would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (id.co.quasalix.pdp.buy.gojekagree.GojekAgreementView) bindings[7]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (id.co.quasalix.base.gnb.GNBView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Drops the tags used during mapping once the views have been collected.
    this.coordinatorLayout.setTag(null);
    this.rlToolbar.setTag(null);
    // Attaches this binding to the root as its tag so it can later be retrieved from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a rebind as needed; requestRebind below schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings resets the flag to 0.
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
