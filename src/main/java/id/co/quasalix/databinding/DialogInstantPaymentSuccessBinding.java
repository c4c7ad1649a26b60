/*
 * Declares the typed binding for the instant-payment success dialog layout, exposing eight
 * TextViews from it: the message, the order name, number and type, the phone number, the price,
 * the receiver name and the OK control. It has no bindable values, so callers fill the text views
 * themselves after getting an instance from the static inflate or bind factories.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class DialogInstantPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiverName;

  /**
   * All eight references are final and set once here from the views the subclass found, so they
   * cannot be swapped later.
   */
  protected DialogInstantPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvOK, TextView tvOrderName,
      TextView tvOrderNo, TextView tvOrderType, TextView tvPhoneNumber, TextView tvPrice,
      TextView tvReceiverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrice = tvPrice;
    this.tvReceiverName = tvReceiverName;
  }

  @NonNull
  public static DialogInstantPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot false supplies layout
    // params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInstantPaymentSuccessBinding>inflateInternal(inflater, R.layout.dialog_instant_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInstantPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<DialogInstantPaymentSuccessBinding>inflateInternal(inflater, R.layout.dialog_instant_payment_success, null, false, component);
  }

  @NonNull
  public static DialogInstantPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from dialog_instant_payment_success instead of inflating a
    // new one.
    return (DialogInstantPaymentSuccessBinding)bind(component, view, R.layout.dialog_instant_payment_success);
  }
}
