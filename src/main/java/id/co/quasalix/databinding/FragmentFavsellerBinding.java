/*
 * Provides seven final view fields for fragment_favseller and static factories that inflate that
 * layout or bind an already inflated copy. Calls funnel into ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_favseller, where the library selects the implementing class and
 * constructs it with the mapped views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent.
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
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.productlist.base.ProductListRecycleView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentFavsellerBinding extends ViewDataBinding {
  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LoadDataErrorView loadDataErrorView;

  @NonNull
  public final MyRefreshView myRefreshView;

  @NonNull
  public final TextView nextPageProgressBar;

  @NonNull
  public final ProductListRecycleView recyclerView;

  @NonNull
  public final TextView tvSeeProduct;

  /**
   * nextPageProgressBar and tvSeeProduct share the TextView type, so passing them in swapped order
   * would compile but bind each field to the other view.
   */
  protected FragmentFavsellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, LinearLayout llEmpty, LoadDataErrorView loadDataErrorView,
      MyRefreshView myRefreshView, TextView nextPageProgressBar,
      ProductListRecycleView recyclerView, TextView tvSeeProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcpView = hcpView;
    this.llEmpty = llEmpty;
    this.loadDataErrorView = loadDataErrorView;
    this.myRefreshView = myRefreshView;
    this.nextPageProgressBar = nextPageProgressBar;
    this.recyclerView = recyclerView;
    this.tvSeeProduct = tvSeeProduct;
  }

  @NonNull
  public static FragmentFavsellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if not null, only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavsellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Anything other than null or a DataBindingComponent as component is rejected when the library
    // casts it.
    return ViewDataBinding.<FragmentFavsellerBinding>inflateInternal(inflater, R.layout.fragment_favseller, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavsellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavsellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentFavsellerBinding>inflateInternal(inflater, R.layout.fragment_favseller, null, false, component);
  }

  public static FragmentFavsellerBinding bind(@NonNull View view) {
    // Binds an existing hierarchy whose root is a fragment_favseller instance; the library checks
    // the root's tag for the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavsellerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library return this layout's binding, which makes the cast hold.
    return (FragmentFavsellerBinding)bind(component, view, R.layout.fragment_favseller);
  }
}
