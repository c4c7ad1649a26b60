/*
 * Binding for dialog_fds that exposes one FrameLayout field, ivClose. Static inflate and bind
 * methods call ViewDataBinding with the layout id and return the binding it builds; the
 * constructor only stores the view.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class DialogFdsBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes, set once by the constructor.
   */
  @NonNull
  public final FrameLayout ivClose;

  protected DialogFdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  /**
   * Fills in DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static DialogFdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFdsBinding>inflateInternal(inflater, R.layout.dialog_fds, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static DialogFdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFdsBinding>inflateInternal(inflater, R.layout.dialog_fds, null, false, component);
  }

  /**
   * Binds an existing dialog_fds view tree instead of inflating a new one.
   */
  public static DialogFdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFdsBinding)bind(component, view, R.layout.dialog_fds);
  }
}
