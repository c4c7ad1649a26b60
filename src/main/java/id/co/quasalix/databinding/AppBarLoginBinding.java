/*
 * Binds the views of the app_bar_login layout: an app bar with toolbar, a GNBView, a
 * MessageErrorView, a WelcomeLoginView, a LoginOverlayView field named overlayOpacity and the
 * FrameLayout body. Unlike the other app bar bindings here, it has no rlToolbar field. Instances
 * come either from inflating R.layout.app_bar_login through ViewDataBinding.inflateInternal or
 * from binding an existing tree through ViewDataBinding.bind. Overloads without a component insert
 * DataBindingUtil.getDefaultComponent().
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;
import id.co.quasalix.login.LoginOverlayView;

public abstract class AppBarLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final MessageErrorView messageErrorView;

  @NonNull
  public final LoginOverlayView overlayOpacity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * overlayOpacity has type LoginOverlayView; the subclass must pass the views in exactly this
   * order, since each one is assigned once to its final field.
   */
  protected AppBarLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, MessageErrorView messageErrorView,
      LoginOverlayView overlayOpacity, Toolbar toolbar, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.overlayOpacity = overlayOpacity;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * When attachToRoot is false, root gives only layout parameters and the tree remains detached.
   */
  @NonNull
  public static AppBarLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarLoginBinding>inflateInternal(inflater, R.layout.app_bar_login, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, leaving the caller to attach the inflated views.
   */
  @NonNull
  public static AppBarLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLoginBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarLoginBinding>inflateInternal(inflater, R.layout.app_bar_login, null, false, component);
  }

  /**
   * Works on views already inflated from app_bar_login; the view passed in should be that layout's
   * root.
   */
  @NonNull
  public static AppBarLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLoginBinding bind(View view, Object component) {
    return (AppBarLoginBinding)bind(component, view, R.layout.app_bar_login);
  }
}
