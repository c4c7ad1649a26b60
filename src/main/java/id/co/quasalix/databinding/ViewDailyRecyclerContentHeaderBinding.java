/*
 * Gives typed access to the four views of the view_daily_recycler_content_header layout and offers
 * static factories that create or attach the binding. Every inflate or bind overload ends in
 * ViewDataBinding, either inflateInternal with this layout's resource id or bind(component, view,
 * layoutId). DataBindingUtil's default component is used when the caller passes none. The abstract
 * class never finds views itself; the subclass locates them and hands them to the protected
 * constructor.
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
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.DailyRemainTimeView;

public abstract class ViewDailyRecyclerContentHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once in the constructor and never reassigned.
   */
  @NonNull
  public final PromoPagerView dailyBillboardPagerView;

  @NonNull
  public final LinearLayout dailyContent;

  @NonNull
  public final DailyRemainTimeView dailyRemainTimeView;

  @NonNull
  public final DailyMainProductPagerView dealsHeaderPagerView;

  /**
   * Stores the views the subclass has already located and passes the component, root and local
   * field count straight to ViewDataBinding.
   */
  protected ViewDailyRecyclerContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PromoPagerView dailyBillboardPagerView, LinearLayout dailyContent,
      DailyRemainTimeView dailyRemainTimeView, DailyMainProductPagerView dealsHeaderPagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyBillboardPagerView = dailyBillboardPagerView;
    this.dailyContent = dailyContent;
    this.dailyRemainTimeView = dailyRemainTimeView;
    this.dealsHeaderPagerView = dealsHeaderPagerView;
  }

  /**
   * Delegates to the four-argument form with the default component, so callers that never
   * configured one get the same binding.
   */
  @NonNull
  public static ViewDailyRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ViewDailyRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDailyRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_daily_recycler_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDailyRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is created detached and without parent-derived
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ViewDailyRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDailyRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_daily_recycler_content_header, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static ViewDailyRecyclerContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the view, and the result is
   * cast to this type.
   */
  @Deprecated
  public static ViewDailyRecyclerContentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDailyRecyclerContentHeaderBinding)bind(component, view, R.layout.view_daily_recycler_content_header);
  }
}
