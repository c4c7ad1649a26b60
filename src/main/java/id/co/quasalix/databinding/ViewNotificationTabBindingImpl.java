/*
 * Fills the fields of the view_notification_tab binding from a four-slot view array and binds no
 * data. The three counters are found by resource id in slots 1 to 3, and the root row is slot 0.
 * Because there are no variables, executeBindings only clears the dirty flag, so a single pass
 * ends any pending state.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class ViewNotificationTabBindingImpl extends ViewNotificationTabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The counters are found by id, not by tag, so only the root's tag is cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvPromoCounter, 1);
    sViewsWithIds.put(R.id.tvOrderCounter, 2);
    sViewsWithIds.put(R.id.tvQNACounter, 3);
  }

  public ViewNotificationTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewNotificationTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered here: tvOrderCounter takes slot 2 and tvPromoCounter takes slot 1,
    // following the id table above.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.root.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and ignores the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, so hasPendingBindings returns false after the first
    // rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
