/*
 * Holds typed references to the eight id-mapped views of the top-100 layout, plus the factory
 * methods that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_top100. Both bind overloads cast the result of ViewDataBinding.bind for that
 * layout. Overloads without a component substitute DataBindingUtil's default one, so results
 * differ only when a caller supplies a component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.mainpage.top100.MetaNavigationView;
import id.co.quasalix.productlist.base.ProductListRecycleView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentTop100Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final LoadDataErrorView loadDataErrorView;

  @NonNull
  public final MetaNavigationView metaNavigationView;

  @NonNull
  public final TextView nextPageProgressBar;

  @NonNull
  public final ProductListRecycleView recyclerView;

  @NonNull
  public final MyRefreshView refreshView;

  @NonNull
  public final MySwipeView viewOpacity;

  /**
   * A subclass must pass the views in this parameter order, which is alphabetical by field name
   * rather than layout position. Each field is assigned once here and never changes.
   */
  protected FragmentTop100Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, HCustomProgressbar hcpView, LoadDataErrorView loadDataErrorView,
      MetaNavigationView metaNavigationView, TextView nextPageProgressBar,
      ProductListRecycleView recyclerView, MyRefreshView refreshView, MySwipeView viewOpacity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.hcpView = hcpView;
    this.loadDataErrorView = loadDataErrorView;
    this.metaNavigationView = metaNavigationView;
    this.nextPageProgressBar = nextPageProgressBar;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewOpacity = viewOpacity;
  }

  @NonNull
  public static FragmentTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, a non-null root only supplies layout
    // parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTop100Binding>inflateInternal(inflater, R.layout.fragment_top100, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTop100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent, so it is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentTop100Binding>inflateInternal(inflater, R.layout.fragment_top100, null, false, component);
  }

  public static FragmentTop100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTop100Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for the fragment_top100 layout id to the
    // top-100 type.
    return (FragmentTop100Binding)bind(component, view, R.layout.fragment_top100);
  }
}
