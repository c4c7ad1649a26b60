/*
 * Declares the typed handle for a product item layout: an image frame holding an image view, a
 * plus icon, two price texts and one bindable Product. getProduct returns whatever mProduct holds,
 * while setProduct is abstract, so the concrete binding decides how a new product is stored and
 * which views it refreshes. The static inflate and bind overloads route through DataBindingUtil's
 * default component when none is given, and cast the result to this type.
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
import id.co.quasalix.base.glide.GlideImageHorizView;
import id.co.quasalix.cache.Product;

public abstract class ViewProductItemBinding extends ViewDataBinding {
    public final FrameLayout flImageView;
    public final GlideImageHorizView imageView;
    public final ImageView ivPlus;
    public final TextView tvPrice;
    public final TextView tvSellerPrice;
    @Bindable
    protected Product mProduct;

    /**
     * Stores the five views the concrete binding finds in the layout; _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected ViewProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flImageView, GlideImageHorizView imageView, ImageView ivPlus, TextView tvPrice, TextView tvSellerPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageView = flImageView;
        this.imageView = imageView;
        this.ivPlus = ivPlus;
        this.tvPrice = tvPrice;
        this.tvSellerPrice = tvSellerPrice;
    }

    public Product getProduct() {
        // Returns null until a product has been stored.
        return this.mProduct;
    }

    /**
     * Left to the concrete binding. Code outside the package and its subclasses can set the
     * product only through this method, because mProduct is protected.
     */
    public abstract void setProduct(Product product);

    public static ViewProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the result instead of passing a type argument; the cast succeeds only when the
        // binding belongs to view_product_item.
        return (ViewProductItemBinding) inflateInternal(inflater, R.layout.view_product_item, root, attachToRoot, component);
    }

    public static ViewProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductItemBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflate: no parent and no attach.
        return (ViewProductItemBinding) inflateInternal(inflater, R.layout.view_product_item, null, false, component);
    }

    public static ViewProductItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductItemBinding bind(View view, Object component) {
        // The view must come from view_product_item.
        return (ViewProductItemBinding) bind(component, view, R.layout.view_product_item);
    }
}
