/*
 * Declares the typed views of the product-list app bar layout and the static ways to obtain them.
 * inflate builds a new tree from R.layout.app_bar_product_list, and bind wraps a tree that already
 * exists. Each overload without a component argument uses DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which gives the layout id to ViewDataBinding. The eight
 * view fields are final and are assigned once, in the constructor.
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

/**
 * Typed view holder for R.layout.app_bar_product_list, with one final field for each view that has an id.
 */
public abstract class AppBarProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  @NonNull
  public final MessageErrorView messageErrorView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Parameters follow field-name order. Since searchToolbar and toolbar are both Toolbar, a
   * subclass that passes them in the wrong order still compiles but crosses the two fields.
   */
  protected AppBarProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      GNBView gnbView,
      MessageErrorView messageErrorView,
      RelativeLayout rlToolbar,
      Toolbar searchToolbar,
      Toolbar toolbar,
      FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    // super must complete before the final fields are assigned; _localFieldCount is the number of
    // observable fields the base binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.rlToolbar = rlToolbar;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view. A
    // null root makes attachToRoot irrelevant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Keep the layout id as app_bar_product_list; it decides which binding class inflateInternal
    // returns.
    return ViewDataBinding.<AppBarProductListBinding>inflateInternal(inflater, R.layout.app_bar_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root apply only after the caller places the
    // view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarProductListBinding>inflateInternal(inflater, R.layout.app_bar_product_list, null, false, component);
  }

  public static AppBarProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of an app_bar_product_list layout yields a binding of this type
    // for the cast.
    return (AppBarProductListBinding)bind(component, view, R.layout.app_bar_product_list);
  }
}
