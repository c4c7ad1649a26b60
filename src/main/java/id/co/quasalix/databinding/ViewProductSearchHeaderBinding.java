/*
 * Declares the binding for the product search header layout. It holds the presenter and exposes
 * five child views as final fields: three ProductCategoryTop100View sections, a promo pager and a
 * child category view. Static inflate and bind helpers create the binding for
 * view_product_search_header or attach it to an existing view. They use DataBindingUtil's default
 * component unless one is given through the deprecated overloads. setPresenter is left to
 * subclasses; ViewProductSearchHeaderBindingImpl hands the presenter to two of the sections.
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
public abstract class ViewProductSearchHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Nullable; getPresenter returns the value setPresenter last stored, or null before any call.
     */
    @Bindable
    @Nullable
    protected id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter mPresenter;

    /**
     * Three of these fields share the type ProductCategoryTop100View; the titles and types that
     * tell them apart are set by the implementation, not here.
     */
    @NonNull
    public final id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryBestView;
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView productCategoryPromoView;
    @NonNull
    public final id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryRecommendView;
    @NonNull
    public final id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryTop100View;
    @NonNull
    public final id.co.quasalix.productlist.category.header.ProductListChildCategoryView productListChildCategoryView;

    /**
     * The five view arguments are stored in field order, each once; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected ViewProductSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryBestView
        , id.co.quasalix.baseview.promo.PromoPagerView productCategoryPromoView
        , id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryRecommendView
        , id.co.quasalix.productlist.category.header.ProductCategoryTop100View productCategoryTop100View
        , id.co.quasalix.productlist.category.header.ProductListChildCategoryView productListChildCategoryView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCategoryBestView = productCategoryBestView;
        this.productCategoryPromoView = productCategoryPromoView;
        this.productCategoryRecommendView = productCategoryRecommendView;
        this.productCategoryTop100View = productCategoryTop100View;
        this.productListChildCategoryView = productListChildCategoryView;
    }

    //getters
    @Nullable
    public id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter getPresenter() {
        return mPresenter;
    }

    //helper static
    public static ViewProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Null parent and false for attachToRoot, so the header is returned unattached.
        return ViewDataBinding.<ViewProductSearchHeaderBinding>inflateInternal(inflater, R.layout.view_product_search_header, null, false, _bindingComponent);
    }
    public static ViewProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null root, the header is added to root during
        // inflation; with a null root it is returned unattached.
        return ViewDataBinding.<ViewProductSearchHeaderBinding>inflateInternal(inflater, R.layout.view_product_search_header, root, attachToRoot, _bindingComponent);
    }
    public static ViewProductSearchHeaderBinding bind(@NonNull View view) {
        // Wraps a header view that was already inflated, again with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductSearchHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Looks up the binding for view_product_search_header and casts the result to this type.
        return (ViewProductSearchHeaderBinding)bind(_bindingComponent, view, R.layout.view_product_search_header);
    }

    //setters
    public abstract void setPresenter(@Nullable id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter Presenter);
}
