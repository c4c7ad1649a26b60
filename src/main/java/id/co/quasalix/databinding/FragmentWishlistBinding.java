/*
 * Gives typed access to the seven id-bearing views of the fragment_wishlist layout: a refresh
 * container, a product list, an empty-state block with a text view, a progress view, an error view
 * and a second text view. Static factories inflate the layout or wrap an existing view of it, each
 * passing this layout id to ViewDataBinding.inflateInternal or the base bind, with the caller's
 * component or DataBindingUtil's default one. The view fields are final and filled once by the
 * constructor.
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

/**
 * Abstract, so callers work with this type while a subclass decides how each view is found.
 */
public abstract class FragmentWishlistBinding extends ViewDataBinding {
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
   * Only stores the already resolved views; _localFieldCount goes to the base class for its
   * observed-field tracking.
   */
  protected FragmentWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, LinearLayout llEmpty, LoadDataErrorView loadDataErrorView,
      MyRefreshView myRefreshView, TextView nextPageProgressBar, ProductListRecycleView recyclerView,
      TextView tvSeeProduct) {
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
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false give a detached tree that the caller must place in a
    // container.
    return ViewDataBinding.<FragmentWishlistBinding>inflateInternal(inflater, R.layout.fragment_wishlist, null, false, component);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it provides layout params, and with attachToRoot true it also becomes the
    // parent.
    return ViewDataBinding.<FragmentWishlistBinding>inflateInternal(inflater, R.layout.fragment_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id; the cast holds only for a view
    // inflated from fragment_wishlist.
    return (FragmentWishlistBinding)bind(component, view, R.layout.fragment_wishlist);
  }
}
