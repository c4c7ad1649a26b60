/*
 * Holds typed references to the views of R.layout.app_bar_pdp_collapsing: a CoordinatorLayout
 * root, a MyAppBarLayout with a CollapsingToolbarLayout and Toolbar, GNBView, WelcomeLoginView,
 * MessageView, OverlayToolbarOpacity, a MyRefreshViewEx, a buy-now TextView and two FrameLayouts
 * for body and result content. Unlike the other app bar bindings it has no rlToolbar field, and
 * the toolbar sits in a CollapsingToolbarLayout. The static inflate overloads inflate the layout,
 * while bind wraps a view already inflated from it. Either way ViewDataBinding creates the
 * concrete binding, which fills each final field once through the protected constructor.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.MessageView;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;
import id.co.quasalix.baseview.MyRefreshViewEx;

public abstract class AppBarPdpCollapsingBinding extends ViewDataBinding {
  /**
   * Typed as MyAppBarLayout, so callers get that class's own members without casting.
   */
  @NonNull
  public final MyAppBarLayout appBarLayout;

  /**
   * The layout root, exposed so callers can work on the CoordinatorLayout directly.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flResultView;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final OverlayToolbarOpacity overlayOpacity;

  @NonNull
  public final MyRefreshViewEx refreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The collapsing container that holds toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Subclasses supply all twelve views already resolved from the inflated tree; the arguments are
   * stored as given.
   */
  protected AppBarPdpCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBarLayout appBarLayout, CoordinatorLayout coordinator, FrameLayout flResultView,
      GNBView gnbView, MessageView messageView, OverlayToolbarOpacity overlayOpacity,
      MyRefreshViewEx refreshView, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView tvBuyNow, FrameLayout viewBody, WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.flResultView = flResultView;
    this.gnbView = gnbView;
    this.messageView = messageView;
    this.overlayOpacity = overlayOpacity;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBuyNow = tvBuyNow;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * Default-component variant; root gives layout params to the inflated root, and attachToRoot
   * decides whether the root is also added to it.
   */
  @NonNull
  public static AppBarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to app_bar_pdp_collapsing, which lets inflateInternal's result be typed
   * as this binding.
   */
  @Deprecated
  @NonNull
  public static AppBarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarPdpCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_pdp_collapsing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the default component.
   */
  @NonNull
  public static AppBarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return a detached tree whose root has no parent layout
   * params.
   */
  @Deprecated
  @NonNull
  public static AppBarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarPdpCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_pdp_collapsing, null, false, component);
  }

  /**
   * Default-component form of bind for a view already inflated from app_bar_pdp_collapsing.
   */
  public static AppBarPdpCollapsingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding that the base bind returns for R.layout.app_bar_pdp_collapsing to
   * this type.
   */
  @Deprecated
  public static AppBarPdpCollapsingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarPdpCollapsingBinding)bind(component, view, R.layout.app_bar_pdp_collapsing);
  }
}
