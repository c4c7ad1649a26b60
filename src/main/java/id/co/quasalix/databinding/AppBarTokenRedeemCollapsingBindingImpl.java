/*
 * Fills AppBarTokenRedeemCollapsingBinding's fields from an inflated tree. mapBindings builds a
 * 10-slot array, and the private constructor casts each slot into the superclass constructor
 * before tagging the root and calling invalidateAll. The root CoordinatorLayout from slot 0 goes
 * into the public coordinator field, so no private root field is kept. With no expressions, a
 * binding pass only clears mDirtyFlags.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

/**
 * Binding of R.layout.app_bar_token_redeem_collapsing (tag "layout/app_bar_token_redeem_collapsing_0"). It has no variables: mapBindings finds
 * the root by that tag and every other view by its id.
 */
public class AppBarTokenRedeemCollapsingBindingImpl extends AppBarTokenRedeemCollapsingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 9; slot 0 is absent because the root is matched by its layout tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewBody, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.gnbView, 5);
    sViewsWithIds.put(R.id.flResultView, 6);
    sViewsWithIds.put(R.id.welcomeLoginView, 7);
    sViewsWithIds.put(R.id.messageErrorView, 8);
    sViewsWithIds.put(R.id.overlayOpacity, 9);
  }

  public AppBarTokenRedeemCollapsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AppBarTokenRedeemCollapsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order is the superclass's field order: slot 2 goes first, then the root from slot
    // 0, then slot 6.
    super(bindingComponent, root, 0
        , (id.co.quasalix.base.MyAppBarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (id.co.quasalix.base.gnb.GNBView) bindings[5]
        , (id.co.quasalix.base.MessageErrorView) bindings[8]
        , (id.co.quasalix.base.activity.OverlayToolbarOpacity) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (id.co.quasalix.base.welcomelogin.WelcomeLoginView) bindings[7]
        );
    // coordinator holds the root, so this clears the root's layout tag once mapping is done.
    this.coordinator.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1L and schedules the first pass instead of
    // running it now.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1L stands for the whole binding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero until executeBindings runs after the last invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; any id is reported as set and nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This is the whole pass; there are no view values to write.
        mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten with 0x1L by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
