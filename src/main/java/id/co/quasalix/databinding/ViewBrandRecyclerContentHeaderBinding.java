/*
 * Declares the brand header binding around four views: a promo billboard pager, the LinearLayout
 * that holds the content, a remaining-time view and a brand product pager. It declares no bindable
 * variables. The inflate and bind overloads add the view_brand_recycler_content_header layout id
 * and, when omitted, the default DataBindingComponent, then delegate to ViewDataBinding. The
 * subclass does the view lookup and any setup of these views.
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
import id.co.quasalix.mainpage.deals.branddeals.BrandMainProductPagerView;
import id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView;

public abstract class ViewBrandRecyclerContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final PromoPagerView dailyBillboardPagerView;

  @NonNull
  public final LinearLayout dailyContent;

  @NonNull
  public final ShockingRemainTimeView dailyRemainTimeView;

  @NonNull
  public final BrandMainProductPagerView dealsHeaderPagerView;

  protected ViewBrandRecyclerContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PromoPagerView dailyBillboardPagerView, LinearLayout dailyContent,
      ShockingRemainTimeView dailyRemainTimeView, BrandMainProductPagerView dealsHeaderPagerView) {
    // The views arrive already cast by the subclass and are kept in final fields, so the
    // references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyBillboardPagerView = dailyBillboardPagerView;
    this.dailyContent = dailyContent;
    this.dailyRemainTimeView = dailyRemainTimeView;
    this.dealsHeaderPagerView = dealsHeaderPagerView;
  }

  @NonNull
  public static ViewBrandRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null if none was set; it is passed
    // on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBrandRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBrandRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_brand_recycler_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBrandRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBrandRecyclerContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a hierarchy with no parent until the caller adds it.
    return ViewDataBinding.<ViewBrandRecyclerContentHeaderBinding>inflateInternal(inflater, R.layout.view_brand_recycler_content_header, null, false, component);
  }

  public static ViewBrandRecyclerContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBrandRecyclerContentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_brand_recycler_content_header.
    return (ViewBrandRecyclerContentHeaderBinding)bind(component, view, R.layout.view_brand_recycler_content_header);
  }
}
