/*
 * Declares the benefit-tab layout binding as a holder for three views: a LinearLayout and two text
 * views, with no bindable variables. Each inflate overload supplies the view_benefit_tab layout id
 * and, when none is passed, the default DataBindingComponent, then delegates to
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view with the same layout
 * id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class ViewBenefitTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPoin;

  @NonNull
  public final TextView tvVoucher;

  protected ViewBenefitTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvPoin, TextView tvVoucher) {
    // The three view references are final and set only here, so an instance always points at the
    // views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvPoin = tvPoin;
    this.tvVoucher = tvVoucher;
  }

  @NonNull
  public static ViewBenefitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null when no default component was set, and null
    // is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBenefitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBenefitTabBinding>inflateInternal(inflater, R.layout.view_benefit_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBenefitTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBenefitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached hierarchy the caller must add to a
    // container.
    return ViewDataBinding.<ViewBenefitTabBinding>inflateInternal(inflater, R.layout.view_benefit_tab, null, false, component);
  }

  public static ViewBenefitTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBenefitTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_benefit_tab.
    return (ViewBenefitTabBinding)bind(component, view, R.layout.view_benefit_tab);
  }
}
