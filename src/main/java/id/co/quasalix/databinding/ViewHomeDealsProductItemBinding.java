/*
 * Connects the view_home_deals_product_item layout to a Product. It keeps typed references to the
 * image frame, the image, the plus icon and the percent, price and seller-price texts, and holds
 * the product that setProduct stores. The static inflate overloads build the layout and return its
 * binding, while bind wraps a view already inflated from that layout. setProduct is abstract: the
 * subclass records the product and schedules a rebind, so the views change on the next binding
 * pass rather than during the call.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageHorizView;
import id.co.quasalix.cache.Product;

public abstract class ViewHomeDealsProductItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final GlideImageHorizView imageView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellerPrice;

  /**
   * Read by getProduct and by the subclass's binding pass. It stays null until setProduct runs,
   * and a null product shows no name or prices and hides the plus icon.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Takes views already found in the inflated hierarchy. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ViewHomeDealsProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flImageView, GlideImageHorizView imageView,
      ImageView ivPlus, TextView tvPercent, TextView tvPrice, TextView tvSellerPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageView = flImageView;
    this.imageView = imageView;
    this.ivPlus = ivPlus;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvSellerPrice = tvSellerPrice;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ViewHomeDealsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ViewHomeDealsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeDealsProductItemBinding>inflateInternal(inflater, R.layout.view_home_deals_product_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ViewHomeDealsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeDealsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeDealsProductItemBinding>inflateInternal(inflater, R.layout.view_home_deals_product_item, null, false, component);
  }

  /**
   * The view must be the root of a view_home_deals_product_item layout; the result is cast to this
   * type.
   */
  public static ViewHomeDealsProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeDealsProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeDealsProductItemBinding)bind(component, view, R.layout.view_home_deals_product_item);
  }
}
