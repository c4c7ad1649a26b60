/*
 * Gives fragment code typed access to the shocking deals layout as final fields. These are a
 * RecyclerView, a progress bar, a load-error view, a navigation view, a refresh view and a swipe
 * view. The static inflate and bind factories all resolve to the same layout resource and return a
 * concrete subclass, which supplies these views through the protected constructor.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.mainpage.deals.shockingdeals.FullMetaNavigationView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentShockingDealsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dailyDealsRecyclerView;
    @NonNull
    public final HCustomProgressbar dailyHcpView;
    @NonNull
    public final LoadDataErrorView dailyLoadDataErrorView;
    @NonNull
    public final FullMetaNavigationView fullMetaNavigationView;
    @NonNull
    public final MyRefreshView myRefreshView;
    @NonNull
    public final MySwipeView viewOpacity;

    /**
     * The six views are assigned by position, so subclasses must pass them in exactly this order.
     */
    protected FragmentShockingDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView dailyDealsRecyclerView, HCustomProgressbar dailyHcpView, LoadDataErrorView dailyLoadDataErrorView,
                                           FullMetaNavigationView fullMetaNavigationView, MyRefreshView myRefreshView, MySwipeView viewOpacity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyDealsRecyclerView = dailyDealsRecyclerView;
        this.dailyHcpView = dailyHcpView;
        this.dailyLoadDataErrorView = dailyLoadDataErrorView;
        this.fullMetaNavigationView = fullMetaNavigationView;
        this.myRefreshView = myRefreshView;
        this.viewOpacity = viewOpacity;
    }

    @NonNull
    public static FragmentShockingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShockingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShockingDealsBinding>inflateInternal(inflater, R.layout.fragment_shocking_deals, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShockingDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShockingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned tree is detached and the caller must add it to a
        // container.
        return ViewDataBinding.<FragmentShockingDealsBinding>inflateInternal(inflater, R.layout.fragment_shocking_deals, null, false, component);
    }

    public static FragmentShockingDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShockingDealsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShockingDealsBinding)bind(component, view, R.layout.fragment_shocking_deals);
    }
}
