/*
 * Holds typed references to the view_weekly_promo layout: a horizontal LinearLayout container, a
 * round navigation view, a promo banner pager and a weekly promo product list. No binding
 * variables are declared, so callers inflate or bind the layout and then drive these views
 * directly. The inflate and bind overloads without a component argument use DataBindingUtil's
 * default component. The deprecated ones pass the given component on to the library together with
 * the layout id.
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

public abstract class ViewWeeklyPromoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHorizontalContainer;

  @NonNull
  public final RoundNavigationView roundNavigationView;

  @NonNull
  public final PromoPagerView weeklyPromoBannerPagerView;

  @NonNull
  public final WeeklyPromoProductListView weeklyPromoListView;

  /**
   * Each view is assigned by position, so a subclass must pass them in this order. Their types all
   * differ, so a wrong order fails its cast instead of passing silently.
   */
  protected ViewWeeklyPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHorizontalContainer, RoundNavigationView roundNavigationView,
      PromoPagerView weeklyPromoBannerPagerView, WeeklyPromoProductListView weeklyPromoListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHorizontalContainer = llHorizontalContainer;
    this.roundNavigationView = roundNavigationView;
    this.weeklyPromoBannerPagerView = weeklyPromoBannerPagerView;
    this.weeklyPromoListView = weeklyPromoListView;
  }

  @NonNull
  public static ViewWeeklyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeeklyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls with the fixed
    // view_weekly_promo layout id.
    return ViewDataBinding.<ViewWeeklyPromoBinding>inflateInternal(inflater, R.layout.view_weekly_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeeklyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeeklyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has to be added to a view
    // group by the caller.
    return ViewDataBinding.<ViewWeeklyPromoBinding>inflateInternal(inflater, R.layout.view_weekly_promo, null, false, component);
  }

  public static ViewWeeklyPromoBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which may be null when none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeeklyPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_weekly_promo, so passing a view from
    // another layout fails here.
    return (ViewWeeklyPromoBinding)bind(component, view, R.layout.view_weekly_promo);
  }
}
