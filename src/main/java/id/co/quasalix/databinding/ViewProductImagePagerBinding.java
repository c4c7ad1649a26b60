/*
 * Declares the typed handle for the product image pager layout, exposing its pager and a round
 * navigation view, with static factories that inflate that layout or bind an existing view of it.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones that take one.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProductImagePagerBinding extends ViewDataBinding {

    // view fields
    public final id.co.quasalix.baseview.promo.PromoPager promoPager;
    public final id.co.quasalix.baseview.RoundNavigationView roundNavigationView;

    /**
     * Only stores the two views; ViewProductImagePagerBindingImpl finds them in slots 1 and 2 and
     * passes them in.
     */
    protected ViewProductImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.baseview.promo.PromoPager promoPager
        , id.co.quasalix.baseview.RoundNavigationView roundNavigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promoPager = promoPager;
        this.roundNavigationView = roundNavigationView;
    }

    //binders
    public static ViewProductImagePagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductImagePagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated root is added to root.
        return androidx.databinding.ViewDataBinding.<ViewProductImagePagerBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_product_image_pager, root, attachToRoot, component);
    }
    public static ViewProductImagePagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductImagePagerBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent and no attach: the root view is returned detached.
        return androidx.databinding.ViewDataBinding.<ViewProductImagePagerBinding>inflateInternal(inflater, id.co.quasalix.R.layout.view_product_image_pager, null, false, component);
    }
    public static ViewProductImagePagerBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductImagePagerBinding bind(android.view.View view, Object component) {
        // Casts the generic bind result, so the view must be the root of this layout.
        return (ViewProductImagePagerBinding)bind(component, view, id.co.quasalix.R.layout.view_product_image_pager);
    }
}
