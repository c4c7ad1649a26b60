/*
 * Holds typed references to the nine views of the login screen and offers static ways to get them:
 * inflate a fresh tree from R.layout.fragment_login, or bind to a root that was already inflated.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated twin, which hands the layout id to the ViewDataBinding base. The base
 * then creates the concrete subclass, which finds the views and passes them to the constructor
 * here. The fields are final, so they keep pointing at the same views for the binding's lifetime.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Binding for R.layout.fragment_login: the email and password fields, the login, forgot-password
 * and social sign-in controls.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MyEditTextView emailView;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final MyPasswordView myPasswordView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewOpacity;

  /**
   * Callers pass the views found in the inflated tree in alphabetical field order, not layout
   * order; _localFieldCount goes unchanged to the base class as the count of observable fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditTextView emailView, HCustomProgressbar hcpView, ImageView ivFacebook, ImageView ivLine,
      MyPasswordView myPasswordView, MyScrollView scrollView, TextView tvForgotPassword,
      TextView tvLogin, View viewOpacity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailView = emailView;
    this.hcpView = hcpView;
    this.ivFacebook = ivFacebook;
    this.ivLine = ivLine;
    this.myPasswordView = myPasswordView;
    this.scrollView = scrollView;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.viewOpacity = viewOpacity;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout params for the returned tree's root view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view's layout_ attributes are not applied, so the caller adds the
    // view to a container itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fragment_login tree; the library's result
    // is cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
