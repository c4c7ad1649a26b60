/*
 * Gives typed access to the views of the view_mokado_item layout and holds the Product shown in
 * it. The inflate overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts, which inflate the layout through inflateInternal; bind does the same
 * for a view that is already inflated. setProduct is left to the subclass in this package, which
 * stores mProduct and schedules a rebind; getProduct only reads that field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.SquareFrameLayout;
import id.co.quasalix.base.glide.GlideImageHorizView;
import id.co.quasalix.cache.Product;

public abstract class ViewMokadoItemBinding extends ViewDataBinding {
public final SquareFrameLayout flImageView;
public final GlideImageHorizView imageView;
public final ImageView ivPlus;
public final ImageView ivReview;
public final FrameLayout llReview;
public final TextView tvReview;
public final TextView tvSellerPrice;
  /**
   * Null until setProduct is called; a binding pass with a null product shows null texts, image
   * resource 0 and hides the review and discount views.
   */
  @Bindable
  protected Product mProduct;

/**
 * Each view argument is stored in the final field of the same name, so the argument order must
 * match the order in which the subclass passes its bindings array slots.
 */
protected ViewMokadoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
    SquareFrameLayout flImageView, GlideImageHorizView imageView, ImageView ivPlus,
    ImageView ivReview, FrameLayout llReview, TextView tvReview, TextView tvSellerPrice) {
  super(_bindingComponent, _root, _localFieldCount);
  this.flImageView = flImageView;
  this.imageView = imageView;
  this.ivPlus = ivPlus;
  this.ivReview = ivReview;
  this.llReview = llReview;
  this.tvReview = tvReview;
  this.tvSellerPrice = tvSellerPrice;
}

  public abstract void setProduct(Product product);

  public Product getProduct() {
    return mProduct;
  }

  public static ViewMokadoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewMokadoItemBinding>inflateInternal(inflater, R.layout.view_mokado_item, root, attachToRoot, component);
  }

  public static ViewMokadoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attaching, so the root of the returned binding is detached.
    return ViewDataBinding.<ViewMokadoItemBinding>inflateInternal(inflater, R.layout.view_mokado_item, null, false, component);
  }

  public static ViewMokadoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoItemBinding bind(View view, Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ViewMokadoItemBinding)bind(component, view, R.layout.view_mokado_item);
  }
}
