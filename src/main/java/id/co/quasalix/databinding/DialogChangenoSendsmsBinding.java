/*
 * Gives typed access to the views of dialog_changeno_sendsms: two plain View fields for the
 * send-SMS and verification-code parts, a progress bar and a title dialog. Static inflate and bind
 * methods call the ViewDataBinding base with R.layout.dialog_changeno_sendsms and return the
 * binding it creates. The constructor only stores the views it receives.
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
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogChangenoSendsmsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View dlgSendSms;

  /**
   * Also typed only as View, with the same need to cast as dlgSendSms.
   */
  @NonNull
  public final View dlgVerificationCode;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final TitleDialog titleDialog;

  /**
   * Only stores the views. Nothing here binds data, and the base receives the _localFieldCount
   * passed in.
   */
  protected DialogChangenoSendsmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dlgSendSms, View dlgVerificationCode, HCustomProgressbar hcpView,
      TitleDialog titleDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlgSendSms = dlgSendSms;
    this.dlgVerificationCode = dlgVerificationCode;
    this.hcpView = hcpView;
    this.titleDialog = titleDialog;
  }

  /**
   * Forwards with DataBindingUtil's default component. With attachToRoot false, the inflater uses
   * root only for layout parameters.
   */
  @NonNull
  public static DialogChangenoSendsmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChangenoSendsmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangenoSendsmsBinding>inflateInternal(inflater, R.layout.dialog_changeno_sendsms, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangenoSendsmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChangenoSendsmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangenoSendsmsBinding>inflateInternal(inflater, R.layout.dialog_changeno_sendsms, null, false, component);
  }

  /**
   * Use this for a view tree that is already inflated; it reaches the base bind with this layout's
   * id.
   */
  public static DialogChangenoSendsmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogChangenoSendsmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangenoSendsmsBinding)bind(component, view, R.layout.dialog_changeno_sendsms);
  }
}
