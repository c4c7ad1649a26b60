/*
 * Offers inflate and bind factories for R.layout.fragment_my_quasalix_order; the binding carries
 * no view fields, so callers reach the tree through getRoot(). Component-free overloads forward
 * with DataBindingUtil's default component to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

/**
 * Binding for R.layout.fragment_my_quasalix_order, whose only view is its root.
 */
public abstract class FragmentMyQuasalixOrderBinding extends ViewDataBinding {
  /**
   * Takes no views: only the root and the count of observable fields reach the base class.
   */
  protected FragmentMyQuasalixOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyQuasalixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyQuasalixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<FragmentMyQuasalixOrderBinding>inflateInternal(inflater, R.layout.fragment_my_quasalix_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyQuasalixOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyQuasalixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the view to a container.
    return ViewDataBinding.<FragmentMyQuasalixOrderBinding>inflateInternal(inflater, R.layout.fragment_my_quasalix_order, null, false, component);
  }

  public static FragmentMyQuasalixOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyQuasalixOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root of an inflated fragment_my_quasalix_order tree.
    return (FragmentMyQuasalixOrderBinding)bind(component, view, R.layout.fragment_my_quasalix_order);
  }
}
