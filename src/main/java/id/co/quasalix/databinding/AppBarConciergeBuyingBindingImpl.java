/*
 * Fills AppBarConciergeBuyingBinding from a view tree and runs a dirty-flag cycle for a layout
 * that has no variables or expressions. The public constructor has mapBindings walk the root into
 * an eight-slot array. The private constructor casts those slots into the base fields, clears
 * tags, registers itself on the root and calls invalidateAll. invalidateAll sets the flag and
 * requests a rebind; executeBindings later only clears it, so hasPendingBindings is true between
 * those two steps.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class AppBarConciergeBuyingBindingImpl extends AppBarConciergeBuyingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to array slots. Slots 0 and 1, the CoordinatorLayout root and rlToolbar, are
    // not listed here; mapBindings finds them through their tags instead.
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.gnbView, 4);
    sViewsWithIds.put(R.id.welcomeLoginView, 5);
    sViewsWithIds.put(R.id.messageErrorView, 6);
    sViewsWithIds.put(R.id.viewBody, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public AppBarConciergeBuyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppBarConciergeBuyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds: R.id.viewBody maps to 7 and arrives as the viewBody
    // argument. The 0 means no observable fields are tracked.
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
    // Clears the tags that mapBindings relied on once mapping is done, leaving them free for other
    // uses.
    this.coordinatorLayout.setTag(null);
    this.rlToolbar.setTag(null);
    // Stores this binding as the root's tag so it can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit. The field already starts with every bit set, so the flag is nonzero
        // from construction onward.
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

  /**
   * The layout declares no variables, so nothing is stored and true is returned for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are watched, so no change ever asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to write into views; clearing the flag under the same lock ends the
   * pending state that hasPendingBindings reports.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
