/*
 * Gives typed access to four views of the view_add_product_combinedlv layout and holds two
 * bindable variables, a Presenter and a Product, that the layout can read. The getters return the
 * stored fields directly; the setters are abstract, so a concrete subclass decides how a new value
 * is stored and when the views are rebound. Static factories inflate the layout or wrap an
 * existing view, each passing this layout id to ViewDataBinding.inflateInternal or the base bind.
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
import id.co.quasalix.pdp.buy.combine.dialog.Presenter;

public abstract class ViewAddProductCombinedlvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final GlideImageHorizView imageView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Null until setProduct is called; getProduct returns whatever was last stored.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Stores the four resolved views; the variables start null and are filled only through the
   * setters.
   */
  protected ViewAddProductCombinedlvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flImageView, GlideImageHorizView imageView,
      LinearLayout llAdd, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageView = flImageView;
    this.imageView = imageView;
    this.llAdd = llAdd;
    this.tvPrice = tvPrice;
  }

  /**
   * Abstract, so a subclass stores the value and requests a rebind of the views that use it.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewAddProductCombinedlvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddProductCombinedlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false return a detached tree for the caller to place.
    return ViewDataBinding.<ViewAddProductCombinedlvBinding>inflateInternal(inflater, R.layout.view_add_product_combinedlv, null, false, component);
  }

  @NonNull
  public static ViewAddProductCombinedlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddProductCombinedlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<ViewAddProductCombinedlvBinding>inflateInternal(inflater, R.layout.view_add_product_combinedlv, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddProductCombinedlvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddProductCombinedlvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from view_add_product_combinedlv.
    return (ViewAddProductCombinedlvBinding)bind(component, view, R.layout.view_add_product_combinedlv);
  }
}
