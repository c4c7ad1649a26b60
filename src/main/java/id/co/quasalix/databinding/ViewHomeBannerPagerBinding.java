/*
 * Declares the pager and round navigation view of a home banner layout, plus static factories that
 * inflate or attach a binding for it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with this layout id. The protected constructor stores the two views it
 * receives in final fields.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewHomeBannerPagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView pagerView;
    @NonNull
    public final id.co.quasalix.baseview.RoundNavigationView roundNavigationView;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; it is
     * forwarded to ViewDataBinding unchanged.
     */
    protected ViewHomeBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.baseview.promo.PromoPagerView pagerView
        , id.co.quasalix.baseview.RoundNavigationView roundNavigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerView = pagerView;
        this.roundNavigationView = roundNavigationView;
    }
    @NonNull
    public static ViewHomeBannerPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no default component has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeBannerPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ViewHomeBannerPagerBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_home_banner_pager, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeBannerPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeBannerPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to add the returned root to a
        // container.
        return androidx.databinding.ViewDataBinding.<ViewHomeBannerPagerBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_home_banner_pager, null, false, component);
    }
    public static ViewHomeBannerPagerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeBannerPagerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from this layout.
        return (ViewHomeBannerPagerBinding)bind(component, view, id.co.quasalix.R.layout.view_home_banner_pager);
    }
}
