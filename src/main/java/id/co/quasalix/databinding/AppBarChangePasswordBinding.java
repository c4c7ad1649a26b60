/*
 * Exposes the views of the app_bar_change_password layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a copy already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, all with R.layout.app_bar_change_password, so that id appears three times
 * and all three must change together. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. A concrete subclass hands the views in
 * through the protected constructor.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;

public abstract class AppBarChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FrameLayout viewBody;

  /**
   * Each view is stored once and never reassigned; _localFieldCount goes to ViewDataBinding, which
   * uses it to size its table of observed fields, and the subclass chooses its value.
   */
  protected AppBarChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, RelativeLayout rlToolbar, Toolbar toolbar,
      TextView tvConfirm, FrameLayout viewBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.viewBody = viewBody;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * inflated tree is not added to it.
   */
  @NonNull
  public static AppBarChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarChangePasswordBinding>inflateInternal(inflater, R.layout.app_bar_change_password, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the inflated views get no parent layout parameters until the
   * caller adds them somewhere.
   */
  @NonNull
  public static AppBarChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarChangePasswordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarChangePasswordBinding>inflateInternal(inflater, R.layout.app_bar_change_password, null, false, component);
  }

  /**
   * Does not inflate anything: the view must already be the root of app_bar_change_password, and
   * the binding is built over its existing children.
   */
  @NonNull
  public static AppBarChangePasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarChangePasswordBinding bind(View view, Object component) {
    return (AppBarChangePasswordBinding)bind(component, view, R.layout.app_bar_change_password);
  }
}
