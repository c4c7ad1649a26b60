/*
 * Exposes the app_bar_fullscreen layout's app bar, toolbar, RelativeLayout wrapper, GNBView,
 * WelcomeLoginView and FrameLayout body as final typed fields. The static inflate overloads create
 * the tree from R.layout.app_bar_fullscreen, while the bind overloads attach to a tree that was
 * inflated elsewhere. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, and only those deprecated overloads name the layout id.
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

public abstract class AppBarFullscreenBinding extends ViewDataBinding {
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
   * The constructor keeps the order of its view parameters; any subclass passes them positionally,
   * so the order must match what that subclass supplies.
   */
  protected AppBarFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * When attachToRoot is true the new tree is added under root; when false, root is used only to
   * build layout parameters.
   */
  @NonNull
  public static AppBarFullscreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarFullscreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarFullscreenBinding>inflateInternal(inflater, R.layout.app_bar_fullscreen, root, attachToRoot, component);
  }

  /**
   * Inflation without a parent: null root and attachToRoot false.
   */
  @NonNull
  public static AppBarFullscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarFullscreenBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarFullscreenBinding>inflateInternal(inflater, R.layout.app_bar_fullscreen, null, false, component);
  }

  /**
   * Binds to existing views of app_bar_fullscreen instead of inflating new ones.
   */
  @NonNull
  public static AppBarFullscreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarFullscreenBinding bind(View view, Object component) {
    return (AppBarFullscreenBinding)bind(component, view, R.layout.app_bar_fullscreen);
  }
}
