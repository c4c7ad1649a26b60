/*
 * Holds typed references to the four views of the view_efair_best_promo layout: a LinearLayout, a
 * RoundNavigationView, a PromoPagerView and a WeeklyPromoProductListView. The class is abstract,
 * so the views come from a subclass through the protected constructor. The static inflate and bind
 * overloads route to ViewDataBinding with this layout's resource id. They substitute
 * DataBindingUtil's default component when the caller gives none.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.RoundNavigationView;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mokado.weekly.WeeklyPromoProductListView;

public abstract class ViewEfairBestPromoBinding extends ViewDataBinding {
  /**
   * All four view fields are final and non-null, fixed once construction finishes.
   */
  @NonNull
  public final LinearLayout llHorizontalContainer;

  @NonNull
  public final RoundNavigationView roundNavigationView;

  @NonNull
  public final PromoPagerView weeklyPromoBannerPagerView;

  @NonNull
  public final WeeklyPromoProductListView weeklyPromoListView;

  /**
   * Stores the supplied views and passes the component, root and local field count to
   * ViewDataBinding unchanged.
   */
  protected ViewEfairBestPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHorizontalContainer, RoundNavigationView roundNavigationView,
      PromoPagerView weeklyPromoBannerPagerView,
      WeeklyPromoProductListView weeklyPromoListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHorizontalContainer = llHorizontalContainer;
    this.roundNavigationView = roundNavigationView;
    this.weeklyPromoBannerPagerView = weeklyPromoBannerPagerView;
    this.weeklyPromoListView = weeklyPromoListView;
  }

  /**
   * Fills in the default component and delegates to the four-argument form.
   */
  @NonNull
  public static ViewEfairBestPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEfairBestPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewEfairBestPromoBinding>inflateInternal(inflater, R.layout.view_efair_best_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEfairBestPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEfairBestPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewEfairBestPromoBinding>inflateInternal(inflater, R.layout.view_efair_best_promo, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view rather than creating a new one.
   */
  public static ViewEfairBestPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEfairBestPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ViewEfairBestPromoBinding)bind(component, view, R.layout.view_efair_best_promo);
  }
}
