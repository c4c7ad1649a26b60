/*
 * Holds typed references to the view_store_tab layout: a LinearLayout exposed as root and two text
 * views, tvInfo and tvProduct. No binding variables are declared, so the holder only hands out
 * these views after an inflate or bind call. The overloads without a component argument use
 * DataBindingUtil's default component, and the deprecated ones pass the given component on with
 * the layout id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class ViewStoreTabBinding extends ViewDataBinding {
  /**
   * Set from the constructor's root argument, not from _root. The superclass's getRoot returns
   * _root, so the two are separate references.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProduct;

  /**
   * Arguments are assigned by position. tvInfo and tvProduct share a type, so a swapped order
   * would go unnoticed by any cast.
   */
  protected ViewStoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvInfo, TextView tvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvInfo = tvInfo;
    this.tvProduct = tvProduct;
  }

  @NonNull
  public static ViewStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the no-parent variant with the fixed view_store_tab layout
    // id.
    return ViewDataBinding.<ViewStoreTabBinding>inflateInternal(inflater, R.layout.view_store_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root wherever it
    // belongs.
    return ViewDataBinding.<ViewStoreTabBinding>inflateInternal(inflater, R.layout.view_store_tab, null, false, component);
  }

  public static ViewStoreTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_store_tab.
    return (ViewStoreTabBinding)bind(component, view, R.layout.view_store_tab);
  }
}
