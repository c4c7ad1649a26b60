/*
 * Declares the typed view handles for the fragment_address layout: an error view, the list and a
 * progress bar, each assigned once by the constructor from views its subclass maps. The static
 * inflate and bind methods pass this layout id to ViewDataBinding's inflateInternal or bind. The
 * overloads without a component fill in DataBindingUtil's default one. The layout declares no
 * variables, so these three fields are all a caller works with.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Binding for R.layout.fragment_address: the address list with its error and progress views.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {
  /**
   * Final and non-null, so each handle keeps pointing to the same view for the life of the
   * binding.
   */
  @NonNull
  public final LoadDataErrorView addressLoadDataErrorView;

  @NonNull
  public final RecyclerView addressRecylerView;

  @NonNull
  public final HCustomProgressbar hcpView;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * found and are only stored here.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadDataErrorView addressLoadDataErrorView, RecyclerView addressRecylerView,
      HCustomProgressbar hcpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLoadDataErrorView = addressLoadDataErrorView;
    this.addressRecylerView = addressRecylerView;
    this.hcpView = hcpView;
  }

  /**
   * With a null root nothing is attached; with a non-null root its layout params apply and
   * attachToRoot decides whether the view is also added.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed on to the binding; null is allowed.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the result is never attached by this call.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  public static FragmentAddressBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_address inflation, or the cast of the result fails.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
