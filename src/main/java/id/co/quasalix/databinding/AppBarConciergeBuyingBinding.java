/*
 * Holds typed references to the seven views of the app_bar_concierge_buying layout, among them a
 * MessageErrorView and a WelcomeLoginView next to the toolbar and body container, and builds
 * instances by inflating the layout or by binding to an existing view tree. The inflate and bind
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward it to the
 * deprecated overloads. Only those deprecated overloads name R.layout.app_bar_concierge_buying.
 * AppBarConciergeBuyingBindingImpl calls the protected constructor with views it pulls out of the
 * inflated tree.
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
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public abstract class AppBarConciergeBuyingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final MessageErrorView messageErrorView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * The parameter order is fixed by AppBarConciergeBuyingBindingImpl, which passes entries of its
   * view array by position. Reordering parameters here without changing those casts would give
   * views to the wrong fields or fail the casts at run time.
   */
  protected AppBarConciergeBuyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, MessageErrorView messageErrorView,
      RelativeLayout rlToolbar, Toolbar toolbar, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; when it is false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static AppBarConciergeBuyingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarConciergeBuyingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarConciergeBuyingBinding>inflateInternal(inflater, R.layout.app_bar_concierge_buying, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the caller must attach the returned binding's root view
   * itself.
   */
  @NonNull
  public static AppBarConciergeBuyingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarConciergeBuyingBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarConciergeBuyingBinding>inflateInternal(inflater, R.layout.app_bar_concierge_buying, null, false, component);
  }

  /**
   * Wraps a view tree that already exists rather than creating one; the view should be the root of
   * app_bar_concierge_buying.
   */
  @NonNull
  public static AppBarConciergeBuyingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarConciergeBuyingBinding bind(View view, Object component) {
    return (AppBarConciergeBuyingBinding)bind(component, view, R.layout.app_bar_concierge_buying);
  }
}
