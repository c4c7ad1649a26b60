/*
 * Holds typed references to the views of R.layout.app_bar_mokado: app bar, toolbar and its
 * RelativeLayout, GNBView, WelcomeLoginView, a MessageErrorView and the body FrameLayout. An
 * instance comes from the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. ViewDataBinding creates the concrete binding, whose
 * constructor fills these final fields once.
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
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public abstract class AppBarMokadoBinding extends ViewDataBinding {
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
   * Subclasses pass views already resolved from the inflated tree; the arguments are stored as
   * given.
   */
  protected AppBarMokadoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Default-component variant; root gives the inflated root its layout params, and attachToRoot
   * decides whether it is also added to root.
   */
  @NonNull
  public static AppBarMokadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to app_bar_mokado, which is what lets inflateInternal's result be typed
   * as this binding.
   */
  @Deprecated
  @NonNull
  public static AppBarMokadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMokadoBinding>inflateInternal(inflater, R.layout.app_bar_mokado, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the default component.
   */
  @NonNull
  public static AppBarMokadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false leave the tree detached, with no parent layout params on
   * its root.
   */
  @Deprecated
  @NonNull
  public static AppBarMokadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMokadoBinding>inflateInternal(inflater, R.layout.app_bar_mokado, null, false, component);
  }

  /**
   * For a view already inflated from app_bar_mokado, using the default component.
   */
  public static AppBarMokadoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding that the base bind returns for R.layout.app_bar_mokado to this
   * type.
   */
  @Deprecated
  public static AppBarMokadoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarMokadoBinding)bind(component, view, R.layout.app_bar_mokado);
  }
}
