/*
 * Declares typed, non-null references to the five views of fragment_pulse_pager (myRefreshView,
 * navMore, pulseFullMenuView, pulseTabView and viewPager), along with static factories that
 * inflate or bind that layout. Overloads without a component argument forward to deprecated ones,
 * passing DataBindingUtil's default component, and those delegate to ViewDataBinding.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPulsePagerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final id.co.quasalix.baseview.MyRefreshViewEx myRefreshView;
    @NonNull
    public final id.co.quasalix.isipulsa.NavigationMenuView navMore;
    @NonNull
    public final id.co.quasalix.isipulsa.PulseFullMenuView pulseFullMenuView;
    @NonNull
    public final id.co.quasalix.isipulsa.PulseTabView pulseTabView;
    @NonNull
    public final id.co.quasalix.base.MyViewPager viewPager;

    /**
     * Fields are assigned from the parameters by position, so a subclass must pass views in this
     * order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentPulsePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.baseview.MyRefreshViewEx myRefreshView
        , id.co.quasalix.isipulsa.NavigationMenuView navMore
        , id.co.quasalix.isipulsa.PulseFullMenuView pulseFullMenuView
        , id.co.quasalix.isipulsa.PulseTabView pulseTabView
        , id.co.quasalix.base.MyViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myRefreshView = myRefreshView;
        this.navMore = navMore;
        this.pulseFullMenuView = pulseFullMenuView;
        this.pulseTabView = pulseTabView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentPulsePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulsePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fragment_pulse_pager layout id tells inflateInternal which binding to build.
        return (FragmentPulsePagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pulse_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPulsePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulsePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached view with no parent layout
        // parameters.
        return (FragmentPulsePagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pulse_pager, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPulsePagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulsePagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_pulse_pager.
        return (FragmentPulsePagerBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_pulse_pager);
    }
}
