/*
 * Holds the views of the view_pulse_tab layout: a horizontal scroller containing a LinearLayout
 * and three TextViews. The layout has no bound variables, so the binding only gives typed access
 * to these views. Instances come from inflate or bind.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class ViewPulseTabBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPLN;

  @NonNull
  public final TextView tvPacketData;

  @NonNull
  public final TextView tvPulse;

  /**
   * Keeps the located views. The field named root is the inner LinearLayout, not the layout's
   * outermost view, which is the HorizontalScrollView.
   */
  protected ViewPulseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontalScrollView, LinearLayout root, TextView tvPLN,
      TextView tvPacketData, TextView tvPulse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.root = root;
    this.tvPLN = tvPLN;
    this.tvPacketData = tvPacketData;
    this.tvPulse = tvPulse;
  }

  @NonNull
  public static ViewPulseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPulseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_pulse_tab and wraps it; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ViewPulseTabBinding>inflateInternal(inflater, R.layout.view_pulse_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPulseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPulseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ViewPulseTabBinding>inflateInternal(inflater, R.layout.view_pulse_tab, null, false, component);
  }

  public static ViewPulseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPulseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from view_pulse_tab.
    return (ViewPulseTabBinding)bind(component, view, R.layout.view_pulse_tab);
  }
}
