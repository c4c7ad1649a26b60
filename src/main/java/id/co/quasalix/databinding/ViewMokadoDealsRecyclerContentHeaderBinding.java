/*
 * Declares the four views of the deals recycler content header layout as public final fields and
 * offers inflate and bind factories for R.layout.view_mokado_deals_recycler_content_header. A
 * subclass supplies the views through the protected constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all of the {@link android.view.View}s used by the data binding layout.
 */
public abstract class ViewMokadoDealsRecyclerContentHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView dailyBillboardPagerView;
    /**
     * Holds the layout's root LinearLayout, taken from slot 0 in
     * ViewMokadoDealsRecyclerContentHeaderBindingImpl and exposed publicly here.
     */
    @NonNull
    public final android.widget.LinearLayout dailyContent;
    /**
     * Filled from slot 2, found by R.id.dailyRemainTimeView.
     */
    @NonNull
    public final id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView dailyRemainTimeView;
    /**
     * Filled from slot 3. It has the same field name as the pager in
     * ViewMokadoContentHeaderBinding but a different type.
     */
    @NonNull
    public final id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView dealsHeaderPagerView;

    /**
     * This constructor will be called by the sub classes so that all of the final views are initialized.
     *
     * @param bindingComponent The binding components.
     * @param root             The root view of this layout.
     * @param localFieldCount  The number of fields.
     */
    protected ViewMokadoDealsRecyclerContentHeaderBinding(Object bindingComponent, View root,
            int localFieldCount, id.co.quasalix.baseview.promo.PromoPagerView dailyBillboardPagerView,
            android.widget.LinearLayout dailyContent,
            id.co.quasalix.mainpage.deals.shockingdeals.ShockingRemainTimeView dailyRemainTimeView,
            id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView dealsHeaderPagerView) {
        // The views are stored only after the base constructor returns, so they are null during
        // that call.
        super(bindingComponent, root, localFieldCount);
        this.dailyBillboardPagerView = dailyBillboardPagerView;
        this.dailyContent = dailyContent;
        this.dailyRemainTimeView = dailyRemainTimeView;
        this.dealsHeaderPagerView = dealsHeaderPagerView;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root supplies only
     * layout parameters.
     */
    @NonNull
    public static ViewMokadoDealsRecyclerContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoDealsRecyclerContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must map to this binding class.
        return (ViewMokadoDealsRecyclerContentHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_deals_recycler_content_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMokadoDealsRecyclerContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoDealsRecyclerContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view comes back unattached and without parent layout
        // parameters.
        return (ViewMokadoDealsRecyclerContentHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_deals_recycler_content_header, null, false, component);
    }
    @NonNull
    public static ViewMokadoDealsRecyclerContentHeaderBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoDealsRecyclerContentHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewMokadoDealsRecyclerContentHeaderBinding)bind(component, view, id.co.quasalix.R.layout.view_mokado_deals_recycler_content_header);
    }
}
