/*
 * Holds typed references to the views of R.layout.app_bar_my_quasalix: a MyAppBarLayout with
 * toolbar, GNBView, WelcomeLoginView, MessageErrorView, an OverlayToolbarOpacity, and two
 * FrameLayouts for the body and result content. The static inflate overloads inflate the layout,
 * while bind wraps an existing view from it. Either way ViewDataBinding creates the concrete
 * binding, and the protected constructor fills every final field once. Callers then work with the
 * views through these fields for the binding's lifetime.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

/**
 * Typed view holder for R.layout.app_bar_my_quasalix. Unlike the maps and mokado bindings, this
 * one exposes the CoordinatorLayout root as the public field coordinator.
 */
public abstract class AppBarMyQuasalixBinding extends ViewDataBinding {
  @NonNull
  public final MyAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flResultView;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final MessageErrorView messageErrorView;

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
   * Subclasses pass views already taken from the inflated tree, including the root as coordinator;
   * each is stored as given.
   */
  protected AppBarMyQuasalixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBarLayout appBarLayout, CoordinatorLayout coordinator, FrameLayout flResultView,
      GNBView gnbView, MessageErrorView messageErrorView, OverlayToolbarOpacity overlayOpacity,
      RelativeLayout rlToolbar, Toolbar toolbar, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.flResultView = flResultView;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.overlayOpacity = overlayOpacity;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * Default-component variant; root provides layout params, and attachToRoot decides whether the
   * inflated root is also added to it.
   */
  @NonNull
  public static AppBarMyQuasalixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to app_bar_my_quasalix, so inflateInternal's result can be typed as
   * this binding.
   */
  @Deprecated
  @NonNull
  public static AppBarMyQuasalixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMyQuasalixBinding>inflateInternal(inflater, R.layout.app_bar_my_quasalix, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent through the default component.
   */
  @NonNull
  public static AppBarMyQuasalixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the tree is detached and its root gets no parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static AppBarMyQuasalixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMyQuasalixBinding>inflateInternal(inflater, R.layout.app_bar_my_quasalix, null, false, component);
  }

  /**
   * Default-component form of bind for a view already inflated from app_bar_my_quasalix.
   */
  public static AppBarMyQuasalixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMyQuasalixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from app_bar_my_quasalix.
    return (AppBarMyQuasalixBinding)bind(component, view, R.layout.app_bar_my_quasalix);
  }
}
