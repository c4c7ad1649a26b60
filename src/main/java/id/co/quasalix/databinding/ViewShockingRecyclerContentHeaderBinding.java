/*
 * Holds typed references to the views of the view_shocking_recycler_content_header layout: a promo
 * pager, a remaining-time view, a main product pager, a round navigation view, a horizontal
 * product scroller and two LinearLayouts. It declares no binding variables, so callers only
 * inflate or bind it and then drive the exposed views themselves. The inflate and bind overloads
 * without a component argument use DataBindingUtil's default component. The deprecated overloads
 * pass the given component, together with the layout id, to the library.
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
import id.co.quasalix.mainpage.deals.shockingdeals.PromoProductHorizontalScrollView;
import id.co.quasalix.mainpage.deals.shockingdeals.ShockingMainProductPagerView;
import id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView;

public abstract class ViewShockingRecyclerContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final PromoPagerView dailyBillboardPagerView;

  /**
   * The implementing class fills this from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout dailyContent;

  @NonNull
  public final ShockingRemainTimeView dailyRemainTimeView;

  @NonNull
  public final ShockingMainProductPagerView dealsHeaderPagerView;

  /**
   * The implementing class fills this from slot 6, an id-only view.
   */
  @NonNull
  public final LinearLayout llContainerProductList;

  @NonNull
  public final PromoProductHorizontalScrollView promoProductHorizontalView;

  @NonNull
  public final RoundNavigationView roundNavigationView;

  /**
   * Arguments are assigned by position. dailyContent and llContainerProductList are both
   * LinearLayout, so if a subclass swaps them no cast fails and the fields quietly point at the
   * wrong views.
   */
  protected ViewShockingRecyclerContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PromoPagerView dailyBillboardPagerView, LinearLayout dailyContent,
      ShockingRemainTimeView dailyRemainTimeView, ShockingMainProductPagerView dealsHeaderPagerView,
      LinearLayout llContainerProductList,
      PromoProductHorizontalScrollView promoProductHorizontalView,
      RoundNavigationView roundNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyBillboardPagerView = dailyBillboardPagerView;
    this.dailyContent = dailyContent;
    this.dailyRemainTimeView = dailyRemainTimeView;
    this.dealsHeaderPagerView = dealsHeaderPagerView;
    this.llContainerProductList = llContainerProductList;
    this.promoProductHorizontalView = promoProductHorizontalView;
    this.roundNavigationView = roundNavigationView;
  }

  @NonNull
  public static ViewShockingRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShockingRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same header layout and the
    // library returns its matching binding.
    return ViewDataBinding.<ViewShockingRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_shocking_recycler_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShockingRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShockingRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<ViewShockingRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_shocking_recycler_content_header, null, false, component);
  }

  public static ViewShockingRecyclerContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShockingRecyclerContentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_shocking_recycler_content_header.
    return (ViewShockingRecyclerContentHeaderBinding)bind(component, view, R.layout.view_shocking_recycler_content_header);
  }
}
