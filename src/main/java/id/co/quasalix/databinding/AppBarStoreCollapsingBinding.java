/*
 * Binds the eleven views with ids in the app_bar_store_collapsing layout, including a collapsing
 * toolbar, a refresh view and a product list footer, as final fields. Static inflate creates a
 * fresh tree from that resource and bind wraps an existing one. Both go through ViewDataBinding
 * with the layout id, which picks the concrete subclass. Overloads without a component take
 * DataBindingUtil's default. Unlike the other app bars, this layout exposes no rlToolbar field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.MessageView;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.activity.OverlayToolbarOpacity;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.productlist.base.ProductListFooterView;

@SuppressWarnings("unchecked")
public abstract class AppBarStoreCollapsingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as MyAppBarLayout, not the library AppBarLayout used by the other app bar bindings.
   */
  @NonNull
  public final MyAppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flResultView;

  @NonNull
  public final GNBView gnbView;

  /**
   * Typed as MessageView, though its name matches the MessageErrorView field of the product-user
   * binding.
   */
  @NonNull
  public final MessageView messageErrorView;

  @NonNull
  public final MyRefreshView myRefreshView;

  @NonNull
  public final OverlayToolbarOpacity overlayOpacity;

  /**
   * Sits beside flResultView and viewBody, the two FrameLayout fields.
   */
  @NonNull
  public final ProductListFooterView productListFooterView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The CollapsingToolbarLayout holding toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Subclasses pass the eleven views in declaration order. _localFieldCount is handed to the base
   * class unchanged.
   */
  protected AppBarStoreCollapsingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyAppBarLayout appBarLayout, FrameLayout flResultView, GNBView gnbView,
      MessageView messageErrorView, MyRefreshView myRefreshView, OverlayToolbarOpacity overlayOpacity,
      ProductListFooterView productListFooterView, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, FrameLayout viewBody, WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flResultView = flResultView;
    this.gnbView = gnbView;
    this.messageErrorView = messageErrorView;
    this.myRefreshView = myRefreshView;
    this.overlayOpacity = overlayOpacity;
    this.productListFooterView = productListFooterView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarStoreCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarStoreCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the store layout. root supplies layout parameters, and the tree is added to it only
    // if attachToRoot is true.
    return ViewDataBinding.<AppBarStoreCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_store_collapsing, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarStoreCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarStoreCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached: the caller must add the returned root to a container itself.
    return ViewDataBinding.<AppBarStoreCollapsingBinding>inflateInternal(inflater, R.layout.app_bar_store_collapsing, null, false, component);
  }

  public static AppBarStoreCollapsingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarStoreCollapsingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from app_bar_store_collapsing. The layout id decides which
    // binding is created, and the cast depends on it.
    return (AppBarStoreCollapsingBinding)bind(component, view, R.layout.app_bar_store_collapsing);
  }
}
