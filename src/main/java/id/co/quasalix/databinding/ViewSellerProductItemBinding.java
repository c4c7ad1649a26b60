/*
 * Binds the view_seller_product_item layout to a Product. It exposes the image frame, the image
 * view and the seller-price text as final fields, and it keeps the current product in a bindable
 * field that a subclass fills through setProduct. Callers get an instance from an inflate
 * overload, which inflates the layout, or from bind, which wraps a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageHorizView;
import id.co.quasalix.cache.Product;

public abstract class ViewSellerProductItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final GlideImageHorizView imageView;

  @NonNull
  public final TextView tvSellerPrice;

  /**
   * Holds the last product given to setProduct and may be null; getProduct returns it without
   * reading any view.
   */
  @Bindable
  protected Product mProduct;

  protected ViewSellerProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flImageView, GlideImageHorizView imageView, TextView tvSellerPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageView = flImageView;
    this.imageView = imageView;
    this.tvSellerPrice = tvSellerPrice;
  }

  /**
   * Implementations must store the product and request a rebind, since assigning mProduct alone
   * never refreshes the views.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewSellerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, the parent and the attach flag go to the library together, so with
    // attachToRoot false the returned root still has to be added to a view group by the caller.
    return ViewDataBinding.<ViewSellerProductItemBinding>inflateInternal(inflater, R.layout.view_seller_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSellerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // is placed.
    return ViewDataBinding.<ViewSellerProductItemBinding>inflateInternal(inflater, R.layout.view_seller_product_item, null, false, component);
  }

  public static ViewSellerProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSellerProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_seller_product_item, which is why that
    // layout id goes along with the view.
    return (ViewSellerProductItemBinding)bind(component, view, R.layout.view_seller_product_item);
  }
}
