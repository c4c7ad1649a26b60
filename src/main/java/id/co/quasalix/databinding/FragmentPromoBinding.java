/*
 * Declares typed, non-null references to the seven views of the fragment_promo layout, along with
 * static factories that produce a binding for that layout. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin, passing DataBindingUtil's default component.
 * Those twins call ViewDataBinding to inflate the layout or attach to an existing view. The
 * constructor is protected, so only a subclass that supplies the views it found can build one.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPromoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final id.co.quasalix.base.glide.GlideImageView glideImageView;
    @NonNull
    public final id.co.quasalix.view.custom.HCustomProgressbar hcpView;
    @NonNull
    public final id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView;
    @NonNull
    public final id.co.quasalix.mainpage.promo.PromoGroupView promoGroupView;
    @NonNull
    public final id.co.quasalix.mainpage.promo.PromoListView promoListView;
    @NonNull
    public final id.co.quasalix.baseview.MyRefreshView refreshView;
    @NonNull
    public final id.co.quasalix.baseview.scrollview.MyScrollView scrollView;

    /**
     * Stores each view it is given in the matching field, so a subclass must pass the views in
     * exactly this parameter order. _localFieldCount sizes the base class's tracking of observed
     * fields.
     */
    protected FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.base.glide.GlideImageView glideImageView
        , id.co.quasalix.view.custom.HCustomProgressbar hcpView
        , id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView
        , id.co.quasalix.mainpage.promo.PromoGroupView promoGroupView
        , id.co.quasalix.mainpage.promo.PromoListView promoListView
        , id.co.quasalix.baseview.MyRefreshView refreshView
        , id.co.quasalix.baseview.scrollview.MyScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glideImageView = glideImageView;
        this.hcpView = hcpView;
        this.loadDataErrorView = loadDataErrorView;
        this.promoGroupView = promoGroupView;
        this.promoListView = promoListView;
        this.refreshView = refreshView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fragment_promo layout id tells inflateInternal which binding to create.
        return (FragmentPromoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_promo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated view is detached and gets
        // no parent layout parameters.
        return (FragmentPromoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_promo, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPromoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_promo.
        return (FragmentPromoBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_promo);
    }
}
