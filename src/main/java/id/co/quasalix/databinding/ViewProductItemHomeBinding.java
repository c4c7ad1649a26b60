/*
 * Declares the binding for the home product item layout. It keeps the bound product and exposes
 * the image frame, the image view and the seller price text as final fields. Static inflate and
 * bind helpers create the binding for view_product_item_home or attach it to an existing view. The
 * overloads without a component pass DataBindingUtil's default component, and the deprecated ones
 * take a component directly. setProduct is left to subclasses.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

@SuppressWarnings("unchecked")
public abstract class ViewProductItemHomeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Marked Bindable so notifyPropertyChanged on its id reaches observers; null means no product
     * is bound.
     */
    @Bindable
    @Nullable
    protected id.co.quasalix.cache.Product mProduct;

    @NonNull
    public final android.widget.FrameLayout flImageView;
    @NonNull
    public final id.co.quasalix.base.glide.GlideImageHorizView imageView;
    @NonNull
    public final android.widget.TextView tvSellerPrice;

    /**
     * The local field count goes straight to ViewDataBinding; the view arguments arrive already
     * cast from the mapped array.
     */
    protected ViewProductItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImageView
        , id.co.quasalix.base.glide.GlideImageHorizView imageView
        , android.widget.TextView tvSellerPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageView = flImageView;
        this.imageView = imageView;
        this.tvSellerPrice = tvSellerPrice;
    }

    //getters
    @Nullable
    public id.co.quasalix.cache.Product getProduct() {
        return mProduct;
    }

    //helper static
    public static ViewProductItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes null as the parent and false for attachToRoot, so the view is returned
        // unattached.
        return ViewDataBinding.<ViewProductItemHomeBinding>inflateInternal(inflater, R.layout.view_product_item_home, null, false, _bindingComponent);
    }
    public static ViewProductItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null root, the view is added to root during inflation.
        return ViewDataBinding.<ViewProductItemHomeBinding>inflateInternal(inflater, R.layout.view_product_item_home, root, attachToRoot, _bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from view_product_item_home.
     */
    public static ViewProductItemHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductItemHomeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Looks up the binding for view_product_item_home and casts the result to this type.
        return (ViewProductItemHomeBinding)bind(_bindingComponent, view, R.layout.view_product_item_home);
    }

    //setters
    public abstract void setProduct(@Nullable id.co.quasalix.cache.Product Product);
}
