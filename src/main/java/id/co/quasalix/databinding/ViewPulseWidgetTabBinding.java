/*
 * Holds the one named view of the view_pulse_widget_tab layout, a LinearLayout called root, with
 * no bound variables. Instances come from the inflate overloads, which differ only in parent,
 * attach flag and binding component, or from bind on a view that is already inflated.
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

public abstract class ViewPulseWidgetTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Stores the located LinearLayout after the superclass records the component, the root view and
   * the field count.
   */
  protected ViewPulseWidgetTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ViewPulseWidgetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPulseWidgetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_pulse_widget_tab and wraps it; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ViewPulseWidgetTabBinding>inflateInternal(inflater, R.layout.view_pulse_widget_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPulseWidgetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPulseWidgetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ViewPulseWidgetTabBinding>inflateInternal(inflater, R.layout.view_pulse_widget_tab, null, false, component);
  }

  public static ViewPulseWidgetTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPulseWidgetTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout.
    return (ViewPulseWidgetTabBinding)bind(component, view, R.layout.view_pulse_widget_tab);
  }
}
