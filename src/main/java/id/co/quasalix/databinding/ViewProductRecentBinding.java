/*
 * Declares the binding for the recent product layout. It keeps the bound product and exposes the
 * image frame and the image view as final fields. Static inflate and bind helpers create the
 * binding for view_product_recent or attach it to an existing view. They use DataBindingUtil's
 * default component unless one is passed to the deprecated overloads, and setProduct is left to
 * subclasses.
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
public abstract class ViewProductRecentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Nullable; getProduct returns whatever setProduct last stored, or null before any call.
     */
    @Bindable
    @Nullable
    protected id.co.quasalix.cache.Product mProduct;

    @NonNull
    public final android.widget.FrameLayout flImageView;
    @NonNull
    public final id.co.quasalix.base.glide.GlideImageHorizView imageView;

    /**
     * The field count goes straight to ViewDataBinding; the two views arrive already cast from the
     * mapped array.
     */
    protected ViewProductRecentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImageView
        , id.co.quasalix.base.glide.GlideImageHorizView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageView = flImageView;
        this.imageView = imageView;
    }

    //getters
    @Nullable
    public id.co.quasalix.cache.Product getProduct() {
        return mProduct;
    }

    //helper static
    public static ViewProductRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Null parent and attachToRoot false, so the inflated view is returned unattached.
        return ViewDataBinding.<ViewProductRecentBinding>inflateInternal(inflater, R.layout.view_product_recent, null, false, _bindingComponent);
    }
    public static ViewProductRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null root, the view is added to root during inflation.
        return ViewDataBinding.<ViewProductRecentBinding>inflateInternal(inflater, R.layout.view_product_recent, root, attachToRoot, _bindingComponent);
    }
    public static ViewProductRecentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductRecentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from view_product_recent and casts the binding found for
        // it.
        return (ViewProductRecentBinding)bind(_bindingComponent, view, R.layout.view_product_recent);
    }

    //setters
    public abstract void setProduct(@Nullable id.co.quasalix.cache.Product Product);
}
