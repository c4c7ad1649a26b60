/*
 * Gives typed access to the views of the app_bar_product_user layout through public final fields,
 * each filled once by the constructor and never reassigned. The static inflate methods build a new
 * view tree from the layout resource, and bind wraps a tree that already exists. Every overload
 * ends in a ViewDataBinding helper keyed by R.layout.app_bar_product_user. Overloads without a
 * component argument substitute DataBindingUtil's default component before delegating.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

@SuppressWarnings("unchecked")
public abstract class AppBarProductUserBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEditing;

  /**
   * Typed as a CardView, not a LinearLayout, so a cast to LinearLayout fails at run time.
   */
  @NonNull
  public final CardView llFilter;

  @NonNull
  public final MessageErrorView messageErrorView;

  @NonNull
  public final OverlayToolbarOpacity overlayOpacity;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as a LinearLayout, which has no setText, so any text must go on one of its children.
   */
  @NonNull
  public final LinearLayout tvFinish;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Only subclasses can call this. _localFieldCount goes to ViewDataBinding unchanged, and each
   * view argument lands in the field of the same name.
   */
  protected AppBarProductUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, LinearLayout llDelete, LinearLayout llEditing,
      CardView llFilter, MessageErrorView messageErrorView, OverlayToolbarOpacity overlayOpacity,
      RelativeLayout rlToolbar, Toolbar toolbar, TextView tvDelete, LinearLayout tvFinish,
      FrameLayout viewBody, WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.llDelete = llDelete;
    this.llEditing = llEditing;
    this.llFilter = llFilter;
    this.messageErrorView = messageErrorView;
    this.overlayOpacity = overlayOpacity;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvFinish = tvFinish;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarProductUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarProductUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot false, root only supplies layout parameters and the
    // returned tree stays unattached.
    return ViewDataBinding.<AppBarProductUserBinding>inflateInternal(inflater, R.layout.app_bar_product_user, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarProductUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarProductUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<AppBarProductUserBinding>inflateInternal(inflater, R.layout.app_bar_product_user, null, false, component);
  }

  public static AppBarProductUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarProductUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because the layout id selects
    // which binding is built.
    return (AppBarProductUserBinding)bind(component, view, R.layout.app_bar_product_user);
  }
}
