/*
 * Declares the typed view fields for a content-header layout and the static entry points that
 * inflate or attach a binding for it. Each inflate overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with this layout's id; bind forwards the same way to
 * ViewDataBinding's static bind and casts the result. The fields are final and are set once by the
 * protected constructor, which receives views already located in the inflated tree.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Declares no bindable variable, so every member is either a view reference or a factory method.
 */
public abstract class ViewEfairContentHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView billboardPagerView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoMainProductPagerView dealsHeaderPagerView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoProductListTitleView dealsTitleView;
    @NonNull
    public final android.widget.LinearLayout llDeals;
    @NonNull
    public final android.widget.LinearLayout llHorizontalContainer;
    @NonNull
    public final android.widget.LinearLayout llRecommend;
    @NonNull
    public final id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoListHorizontalPagingView recommendListView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoProductListTitleView recommendTitleView;
    @NonNull
    public final id.co.quasalix.efair.BestPromoView weeklyPromoView;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks. The view
     * parameters follow this declaration order, not the order of views in the layout.
     */
    protected ViewEfairContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.baseview.promo.PromoPagerView billboardPagerView
        , id.co.quasalix.mokado.MokadoMainProductPagerView dealsHeaderPagerView
        , id.co.quasalix.mokado.MokadoProductListTitleView dealsTitleView
        , android.widget.LinearLayout llDeals
        , android.widget.LinearLayout llHorizontalContainer
        , android.widget.LinearLayout llRecommend
        , id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView
        , id.co.quasalix.mokado.MokadoListHorizontalPagingView recommendListView
        , id.co.quasalix.mokado.MokadoProductListTitleView recommendTitleView
        , id.co.quasalix.efair.BestPromoView weeklyPromoView
    ) {
        // Java requires the parent constructor first; ViewDataBinding keeps the root view and the
        // component there before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.billboardPagerView = billboardPagerView;
        this.dealsHeaderPagerView = dealsHeaderPagerView;
        this.dealsTitleView = dealsTitleView;
        this.llDeals = llDeals;
        this.llHorizontalContainer = llHorizontalContainer;
        this.llRecommend = llRecommend;
        this.loadDataErrorView = loadDataErrorView;
        this.recommendListView = recommendListView;
        this.recommendTitleView = recommendTitleView;
        this.weeklyPromoView = weeklyPromoView;
    }
    @NonNull
    public static ViewEfairContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no default component has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEfairContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it; root may also be null.
        return androidx.databinding.ViewDataBinding.<ViewEfairContentHeaderBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_efair_content_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewEfairContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEfairContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root has no parent layout
        // params and the caller must add it to a container.
        return androidx.databinding.ViewDataBinding.<ViewEfairContentHeaderBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_efair_content_header, null, false, component);
    }
    public static ViewEfairContentHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEfairContentHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for view using this layout id; the cast assumes the view
        // was inflated from this layout.
        return (ViewEfairContentHeaderBinding)bind(component, view, id.co.quasalix.R.layout.view_efair_content_header);
    }
}
