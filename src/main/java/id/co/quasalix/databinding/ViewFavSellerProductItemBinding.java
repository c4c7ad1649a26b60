/*
 * Declares the view fields and the Product variable for a seller product item layout, plus static
 * factories that inflate or attach a binding for it. setProduct is abstract, and the concrete
 * binding stores the value, marks a dirty flag and schedules a rebind; getProduct returns whatever
 * mProduct last held. The inflate and bind overloads without a component forward DataBindingUtil's
 * default component to deprecated overloads. Those call ViewDataBinding's inflateInternal or bind
 * with this layout id.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ViewFavSellerProductItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected id.co.quasalix.cache.Product mProduct;
    @NonNull
    public final android.widget.FrameLayout flImageView;
    @NonNull
    public final id.co.quasalix.base.glide.GlideImageHorizView imageView;
    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * The three view parameters are stored unchanged in the final fields below.
     */
    protected ViewFavSellerProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImageView
        , id.co.quasalix.base.glide.GlideImageHorizView imageView
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageView = flImageView;
        this.imageView = imageView;
        this.tvPrice = tvPrice;
    }
    /**
     * The concrete binding stores the value, sets a dirty bit, notifies listeners and requests a
     * rebind.
     */
    public abstract void setProduct(@Nullable id.co.quasalix.cache.Product mProduct);
    @Nullable
    public id.co.quasalix.cache.Product getProduct() {
        // Returns null before any setProduct call and after setProduct(null).
        return mProduct;
    }
    @NonNull
    public static ViewFavSellerProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFavSellerProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; the inflated view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ViewFavSellerProductItemBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_fav_seller_product_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFavSellerProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFavSellerProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned root has no parent layout params until the caller adds
        // it somewhere.
        return androidx.databinding.ViewDataBinding.<ViewFavSellerProductItemBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_fav_seller_product_item, null, false, component);
    }
    public static ViewFavSellerProductItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFavSellerProductItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from this layout.
        return (ViewFavSellerProductItemBinding)bind(component, view, id.co.quasalix.R.layout.view_fav_seller_product_item);
    }
}
