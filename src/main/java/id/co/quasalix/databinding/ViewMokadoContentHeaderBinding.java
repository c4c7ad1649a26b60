/*
 * Declares the eleven views of the content header layout as public final fields and provides the
 * static ways to obtain a binding for it. The concrete subclass passes the views into the
 * protected constructor, which stores them once the base class is set up. The inflate overloads
 * inflate R.layout.view_mokado_content_header through ViewDataBinding.inflateInternal, while the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take one.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all of the {@link android.view.View}s used by the data binding layout.
 */
public abstract class ViewMokadoContentHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView billboardPagerView;
    /**
     * Filled from slot 4 in ViewMokadoContentHeaderBindingImpl, which finds it by
     * R.id.dealsHeaderPagerView.
     */
    @NonNull
    public final id.co.quasalix.mokado.MokadoMainProductPagerView dealsHeaderPagerView;
    /**
     * Has the same view type as recommendTitleView. The two are told apart only by their ids,
     * which place them in slot 3 and slot 8.
     */
    @NonNull
    public final id.co.quasalix.mokado.MokadoProductListTitleView dealsTitleView;
    /**
     * llDeals, llHorizontalContainer and llRecommend come from slots located by id (2, 10 and 7).
     * The root layout is not among these fields; the subclass keeps it privately.
     */
    @NonNull
    public final android.widget.LinearLayout llDeals;
    @NonNull
    public final android.widget.LinearLayout llHorizontalContainer;
    @NonNull
    public final android.widget.LinearLayout llRecommend;
    /**
     * Filled from slot 11, the last of the twelve bindings slots.
     */
    @NonNull
    public final id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoBannerView mokadoBannerView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoListHorizontalPagingView recommendListView;
    @NonNull
    public final id.co.quasalix.mokado.MokadoProductListTitleView recommendTitleView;
    @NonNull
    public final id.co.quasalix.mokado.weekly.WeeklyPromoView weeklyPromoView;

    /**
     * This constructor will be called by the sub classes so that all of the final views are initialized.
     *
     * @param bindingComponent The binding components.
     * @param root             The root view of this layout.
     * @param localFieldCount  The number of fields.
     */
    protected ViewMokadoContentHeaderBinding(Object bindingComponent, View root,
            int localFieldCount, id.co.quasalix.baseview.promo.PromoPagerView billboardPagerView,
            id.co.quasalix.mokado.MokadoMainProductPagerView dealsHeaderPagerView,
            id.co.quasalix.mokado.MokadoProductListTitleView dealsTitleView,
            android.widget.LinearLayout llDeals,
            android.widget.LinearLayout llHorizontalContainer,
            android.widget.LinearLayout llRecommend,
            id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView,
            id.co.quasalix.mokado.MokadoBannerView mokadoBannerView,
            id.co.quasalix.mokado.MokadoListHorizontalPagingView recommendListView,
            id.co.quasalix.mokado.MokadoProductListTitleView recommendTitleView,
            id.co.quasalix.mokado.weekly.WeeklyPromoView weeklyPromoView) {
        // The fields are assigned only after the base constructor returns, so during that call
        // every view field is still null.
        super(bindingComponent, root, localFieldCount);
        this.billboardPagerView = billboardPagerView;
        this.dealsHeaderPagerView = dealsHeaderPagerView;
        this.dealsTitleView = dealsTitleView;
        this.llDeals = llDeals;
        this.llHorizontalContainer = llHorizontalContainer;
        this.llRecommend = llRecommend;
        this.loadDataErrorView = loadDataErrorView;
        this.mokadoBannerView = mokadoBannerView;
        this.recommendListView = recommendListView;
        this.recommendTitleView = recommendTitleView;
        this.weeklyPromoView = weeklyPromoView;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ViewMokadoContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must be one that maps to this binding
        // class.
        return (ViewMokadoContentHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_content_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMokadoContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoContentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is returned unattached and without parent
        // layout parameters.
        return (ViewMokadoContentHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_content_header, null, false, component);
    }
    @NonNull
    public static ViewMokadoContentHeaderBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from view_mokado_content_header, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoContentHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads.
        return (ViewMokadoContentHeaderBinding)bind(component, view, id.co.quasalix.R.layout.view_mokado_content_header);
    }
}
