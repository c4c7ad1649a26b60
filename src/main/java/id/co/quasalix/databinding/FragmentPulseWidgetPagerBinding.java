/*
 * Exposes the three views of the pulse widget pager layout (the root LinearLayout, the tab view
 * and the pager) as final fields. It also offers static factories that either inflate that layout
 * or attach to a view that already holds it. Every factory passes the same layout resource to a
 * ViewDataBinding helper, so callers always get an instance of a concrete subclass. The fields are
 * filled once in the constructor and never change afterwards.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.widget.PulseWidgetTabView;
import id.co.quasalix.mainpage.home.widget.WidgetViewPager;

public abstract class FragmentPulseWidgetPagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final PulseWidgetTabView pulseTabView;
    @NonNull
    public final WidgetViewPager viewPager;

    /**
     * Subclasses hand over the views they located in the inflated tree, and all three are assigned
     * by position, so the arguments must arrive in this order.
     */
    protected FragmentPulseWidgetPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout llRoot, PulseWidgetTabView pulseTabView, WidgetViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.pulseTabView = pulseTabView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentPulseWidgetPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPulseWidgetPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPulseWidgetPagerBinding>inflateInternal(inflater, R.layout.fragment_pulse_widget_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPulseWidgetPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPulseWidgetPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the new tree has no parent and no parent layout params, and
        // the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<FragmentPulseWidgetPagerBinding>inflateInternal(inflater, R.layout.fragment_pulse_widget_pager, null, false, component);
    }

    /**
     * Unlike inflate, this carries no non-null annotation, and the cast below assumes the view was
     * inflated from this same layout.
     */
    public static FragmentPulseWidgetPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPulseWidgetPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPulseWidgetPagerBinding)bind(component, view, R.layout.fragment_pulse_widget_pager);
    }
}
