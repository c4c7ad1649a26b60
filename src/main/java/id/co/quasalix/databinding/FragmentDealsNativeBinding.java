/*
 * Holds the two views of fragment_deals_native, a DealsTabView and a MyViewPager, and provides
 * static factories to inflate that layout or bind to an inflated copy. Every factory resolves
 * through ViewDataBinding.inflateInternal or bind with that layout id, and fills a missing
 * component from DataBindingUtil.getDefaultComponent.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.mainpage.deals.tab.DealsTabView;

public abstract class FragmentDealsNativeBinding extends ViewDataBinding {
  @NonNull
  public final DealsTabView dealsTabView;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Both views are passed in by the implementing class and fixed here for the binding's lifetime.
   */
  protected FragmentDealsNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DealsTabView dealsTabView, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsTabView = dealsTabView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDealsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params to the inflated view and, if attachToRoot is true, becomes its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsNativeBinding>inflateInternal(inflater, R.layout.fragment_deals_native, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the returned root is not part of any hierarchy yet.
    return ViewDataBinding.<FragmentDealsNativeBinding>inflateInternal(inflater, R.layout.fragment_deals_native, null, false, component);
  }

  public static FragmentDealsNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_deals_native instance; the cast narrows the library's
    // ViewDataBinding result.
    return (FragmentDealsNativeBinding)bind(component, view, R.layout.fragment_deals_native);
  }
}
