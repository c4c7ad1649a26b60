/*
 * Binds the fragment_daily_deals layout through four final view fields plus static factories that
 * inflate the layout or wrap one already inflated. Every factory routes to ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent, so a default registered before creation applies.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentDailyDealsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dailyDealsRecyclerView;

  @NonNull
  public final HCustomProgressbar dailyHcpView;

  @NonNull
  public final LoadDataErrorView dailyLoadDataErrorView;

  @NonNull
  public final MyRefreshView myRefreshView;

  /**
   * Subclasses supply the looked-up views; each field is written here once and stays fixed
   * afterwards.
   */
  protected FragmentDailyDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dailyDealsRecyclerView, HCustomProgressbar dailyHcpView,
      LoadDataErrorView dailyLoadDataErrorView, MyRefreshView myRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyDealsRecyclerView = dailyDealsRecyclerView;
    this.dailyHcpView = dailyHcpView;
    this.dailyLoadDataErrorView = dailyLoadDataErrorView;
    this.myRefreshView = myRefreshView;
  }

  @NonNull
  public static FragmentDailyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is cast by the library, so anything other than null or a
    // DataBindingComponent fails.
    return ViewDataBinding.<FragmentDailyDealsBinding>inflateInternal(inflater, R.layout.fragment_daily_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the layout_ attributes on the layout's root are not
    // turned into layout params.
    return ViewDataBinding.<FragmentDailyDealsBinding>inflateInternal(inflater, R.layout.fragment_daily_deals, null, false, component);
  }

  public static FragmentDailyDealsBinding bind(@NonNull View view) {
    // view has to be the root of an inflated fragment_daily_deals; a view from another layout is
    // rejected by the library's tag check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDailyDealsBinding)bind(component, view, R.layout.fragment_daily_deals);
  }
}
