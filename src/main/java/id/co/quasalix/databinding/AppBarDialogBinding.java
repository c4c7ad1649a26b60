/*
 * Gives typed access to the six views of the app_bar_dialog layout: the app bar, toolbar and its
 * RelativeLayout wrapper, a GNBView, a WelcomeLoginView and the FrameLayout body. It creates
 * instances by inflating R.layout.app_bar_dialog through ViewDataBinding.inflateInternal or by
 * wrapping an existing tree through ViewDataBinding.bind. Each non-deprecated overload only adds
 * DataBindingUtil.getDefaultComponent() and delegates.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public abstract class AppBarDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Assigns every view field exactly once; a subclass supplies the views and the count of observed
   * fields that ViewDataBinding should track.
   */
  protected AppBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, RelativeLayout rlToolbar, Toolbar toolbar,
      FrameLayout viewBody, WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * If attachToRoot is false, root only contributes layout parameters and the inflated tree stays
   * unattached.
   */
  @NonNull
  public static AppBarDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarDialogBinding>inflateInternal(inflater, R.layout.app_bar_dialog, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root view has no layout parameters from a container until the
   * caller adds it.
   */
  @NonNull
  public static AppBarDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarDialogBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarDialogBinding>inflateInternal(inflater, R.layout.app_bar_dialog, null, false, component);
  }

  /**
   * Expects a view that is already the root of app_bar_dialog; no inflation takes place.
   */
  @NonNull
  public static AppBarDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarDialogBinding bind(View view, Object component) {
    return (AppBarDialogBinding)bind(component, view, R.layout.app_bar_dialog);
  }
}
