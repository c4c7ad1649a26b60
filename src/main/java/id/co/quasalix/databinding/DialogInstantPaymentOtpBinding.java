/*
 * Declares the typed binding for the instant-payment OTP dialog layout, exposing six views from
 * it: the etCode input, the hcpView progress bar, the titleDialog bar and three TextViews. It
 * holds no bindable values, so callers work directly with the view fields after getting an
 * instance from the static inflate or bind factories.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogInstantPaymentOtpBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final TitleDialog titleDialog;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendBack;

  /**
   * Every field is final and assigned once from the references the subclass located, so the fields
   * stay the same for the life of the binding.
   */
  protected DialogInstantPaymentOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, HCustomProgressbar hcpView,
      TitleDialog titleDialog, TextView tvOK, TextView tvPhoneNumber, TextView tvSendBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.hcpView = hcpView;
    this.titleDialog = titleDialog;
    this.tvOK = tvOK;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendBack = tvSendBack;
  }

  @NonNull
  public static DialogInstantPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot false supplies layout
    // params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInstantPaymentOtpBinding>inflateInternal(inflater, R.layout.dialog_instant_payment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInstantPaymentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<DialogInstantPaymentOtpBinding>inflateInternal(inflater, R.layout.dialog_instant_payment_otp, null, false, component);
  }

  @NonNull
  public static DialogInstantPaymentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstantPaymentOtpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from dialog_instant_payment_otp instead of inflating a new
    // one.
    return (DialogInstantPaymentOtpBinding)bind(component, view, R.layout.dialog_instant_payment_otp);
  }
}
