/*
 * Holds typed references to one LinearLayout and two TextViews from the view_poin_tab layout, and
 * provides static factories that either inflate that layout or attach to a view that is already
 * inflated. Any factory without a component argument uses DataBindingUtil's default component and
 * then calls the overload that takes one. Those overloads pass the fixed layout id to
 * ViewDataBinding, and the result is typed as this class.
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

public abstract class ViewPoinTabBinding extends ViewDataBinding {
  /**
   * This field is separate from the ViewGroup parameter named root in the inflate factories, which
   * is the parent to attach to.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTopUpInfo;

  /**
   * Once the base class has recorded the component, root view and observed-field count, this
   * constructor only stores the three view references that a subclass looked up.
   */
  protected ViewPoinTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvHistory, TextView tvTopUpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvHistory = tvHistory;
    this.tvTopUpInfo = tvTopUpInfo;
  }

  @NonNull
  public static ViewPoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers with no custom component end up in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPoinTabBinding>inflateInternal(inflater, R.layout.view_poin_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPoinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated layout comes back detached and
    // the caller must add it to a parent.
    return ViewDataBinding.<ViewPoinTabBinding>inflateInternal(inflater, R.layout.view_poin_tab, null, false, component);
  }

  public static ViewPoinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPoinTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of view_poin_tab, and the base bind result is cast to
    // this type.
    return (ViewPoinTabBinding)bind(component, view, R.layout.view_poin_tab);
  }
}
