/*
 * Holds typed references to the views of R.layout.app_bar_maps: an app bar with toolbar, GNBView
 * and WelcomeLoginView, a body FrameLayout, and address-info, terms and checkout areas. Callers
 * get an instance by inflating the layout through one of the static inflate overloads, or by
 * wrapping an already inflated view with bind. Both paths go through ViewDataBinding, which
 * creates the concrete binding and fills these final fields once through the protected
 * constructor. The views then stay fixed for the binding's lifetime, so code reaches them as
 * fields instead of looking them up by id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public abstract class AppBarMapsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final FrameLayout llAddressInfo;

  @NonNull
  public final FrameLayout llTermCondition;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Only subclasses call this, with the views already resolved from the inflated tree;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected AppBarMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, FrameLayout llAddressInfo,
      FrameLayout llTermCondition, RelativeLayout rlToolbar, Toolbar toolbar,
      TextView tvAddressInfo, TextView tvCheckout, TextView tvCondition, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.llAddressInfo = llAddressInfo;
    this.llTermCondition = llTermCondition;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvCheckout = tvCheckout;
    this.tvCondition = tvCondition;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  /**
   * Uses the default component; root supplies layout params for the inflated root even when
   * attachToRoot is false.
   */
  @NonNull
  public static AppBarMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument twin, with the layout id fixed to
   * app_bar_maps, so inflateInternal's result can be typed as this binding.
   */
  @Deprecated
  @NonNull
  public static AppBarMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMapsBinding>inflateInternal(inflater, R.layout.app_bar_maps, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the tree comes back detached and its root gets
   * no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static AppBarMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMapsBinding>inflateInternal(inflater, R.layout.app_bar_maps, null, false, component);
  }

  /**
   * Takes a view already inflated from app_bar_maps and uses the default component.
   */
  public static AppBarMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding looked up for R.layout.app_bar_maps, and the
   * cast narrows it to this type.
   */
  @Deprecated
  public static AppBarMapsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarMapsBinding)bind(component, view, R.layout.app_bar_maps);
  }
}
