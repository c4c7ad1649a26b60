/*
 * Declares the typed view fields for a collapsing app-bar layout and the static entry points that
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.app_bar_token_redeem_collapsing, and each bind overload ends in ViewDataBinding.bind
 * with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the views to the protected
 * constructor, so every field is set once and never reassigned.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import id.co.quasalix.R;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

/**
 * Typed view holder for R.layout.app_bar_token_redeem_collapsing, with one final field for each view that has an id.
 */
public abstract class AppBarTokenRedeemCollapsingBinding extends ViewDataBinding {
  @NonNull
  public final MyAppBarLayout appBarLayout;

  /**
   * The layout root itself rather than a child; the subclass passes slot 0 here.
   */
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
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Shares its FrameLayout type with flResultView, so the two can be swapped by mistake without
   * any compile error.
   */
  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Takes views in field-name order; a subclass must pass each view to its matching parameter,
   * because several share a type and a swapped pair would still compile.
   */
  protected AppBarTokenRedeemCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBarLayout appBarLayout,
      CoordinatorLayout coordinator,
      FrameLayout flResultView,
      GNBView gnbView,
      MessageErrorView messageErrorView,
      OverlayToolbarOpacity overlayOpacity,
      Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout,
      FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.flResultView = flResultView;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.overlayOpacity = overlayOpacity;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarTokenRedeemCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTokenRedeemCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<AppBarTokenRedeemCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_token_redeem_collapsing, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarTokenRedeemCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTokenRedeemCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<AppBarTokenRedeemCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_token_redeem_collapsing, null, false, component);
  }

  public static AppBarTokenRedeemCollapsingBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated app_bar_token_redeem_collapsing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarTokenRedeemCollapsingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id, which is why the result can be
    // cast to this type.
    return (AppBarTokenRedeemCollapsingBinding)bind(component, view, R.layout.app_bar_token_redeem_collapsing);
  }
}
