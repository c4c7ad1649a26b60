/*
 * Gives typed access to the views of the app_bar_webview layout. Static inflate and bind methods
 * hand the layout id to the ViewDataBinding base, which builds the binding, and the constructor
 * keeps each view it receives in a public final field. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, so every inflate
 * ends in inflateInternal and every bind in the base bind, both with R.layout.app_bar_webview.
 * Callers then reach the app bar, toolbar, overlay, welcome-login view and body frame through the
 * fields rather than looking views up by id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public abstract class AppBarWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final OverlayToolbarOpacity overlayOpacity;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Only stores references: the implementation finds each view in its bindings array and passes it
   * here. The implementation passes 0 for _localFieldCount because this layout has no observable
   * fields to watch.
   */
  protected AppBarWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, OverlayToolbarOpacity overlayOpacity,
      RelativeLayout rlToolbar, Toolbar toolbar, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.overlayOpacity = overlayOpacity;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * With attachToRoot false, the inflater uses root only for layout parameters and does not add
   * the new view to it.
   */
  @NonNull
  public static AppBarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarWebviewBinding>inflateInternal(inflater, R.layout.app_bar_webview, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root view gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static AppBarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarWebviewBinding>inflateInternal(inflater, R.layout.app_bar_webview, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example after setContentView, instead of
   * inflating a new one.
   */
  public static AppBarWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarWebviewBinding)bind(component, view, R.layout.app_bar_webview);
  }
}
