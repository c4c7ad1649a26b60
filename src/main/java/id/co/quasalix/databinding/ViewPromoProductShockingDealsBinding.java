/*
 * Holds the views of the view_promo_product_shocking_deals layout together with one bound Product.
 * Callers obtain an instance through inflate or bind and pass in a product with setProduct. The
 * subclass turns that product into text and visibility updates.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageHorizView;
import id.co.quasalix.cache.Product;

public abstract class ViewPromoProductShockingDealsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final GlideImageHorizView imageView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSellerPrice;

  /**
   * Stays null until setProduct runs; getProduct returns it unchanged.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Keeps the located child views: the image frame, the image view, the root layout and the seller
   * price text.
   */
  protected ViewPromoProductShockingDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flImageView, GlideImageHorizView imageView,
      LinearLayout llRoot, TextView tvSellerPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageView = flImageView;
    this.imageView = imageView;
    this.llRoot = llRoot;
    this.tvSellerPrice = tvSellerPrice;
  }

  public abstract void setProduct(Product product);

  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewPromoProductShockingDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromoProductShockingDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewPromoProductShockingDealsBinding>inflateInternal(inflater, R.layout.view_promo_product_shocking_deals, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPromoProductShockingDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromoProductShockingDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ViewPromoProductShockingDealsBinding>inflateInternal(inflater, R.layout.view_promo_product_shocking_deals, null, false, component);
  }

  public static ViewPromoProductShockingDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPromoProductShockingDealsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from this layout.
    return (ViewPromoProductShockingDealsBinding)bind(component, view, R.layout.view_promo_product_shocking_deals);
  }
}
