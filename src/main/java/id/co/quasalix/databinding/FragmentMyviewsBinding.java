/*
 * Gives typed access to seven views of the fragment_myviews layout: a refresh view, a product
 * recycler view, a linear container with a text view, a progress bar, an error view and a
 * next-page text view. The static factories either inflate the layout or bind an existing view.
 * When no component is given, they fill in the default DataBindingUtil component, and they cast
 * the base result to this type. A subclass supplies the views through the protected constructor,
 * which stores each one in a final field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyviewsBinding extends ViewDataBinding {
    public static FragmentMyviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. Whenever root is
        // non-null, it also supplies the layout parameters.
        return (FragmentMyviewsBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_myviews, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyviewsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentMyviewsBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_myviews, null, false, bindingComponent);
    }
    public static FragmentMyviewsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyviewsBinding bind(View view, Object bindingComponent) {
        // The view must come from this layout, because the cast assumes the base bind yields a
        // binding of this type.
        return (FragmentMyviewsBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_myviews);
    }
    // views
    public final id.co.quasalix.view.custom.HCustomProgressbar hcpView;
    public final android.widget.LinearLayout llEmpty;
    public final id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView;
    public final id.co.quasalix.baseview.MyRefreshView myRefreshView;
    public final android.widget.TextView nextPageProgressBar;
    public final id.co.quasalix.productlist.base.ProductListRecycleView recyclerView;
    public final android.widget.TextView tvSeeProduct;

    /**
     * The fields are final and set only here, so every view reference is fixed for the binding's
     * life and needs no lookup by id.
     */
    protected FragmentMyviewsBinding(Object bindingComponent, View root, int localFieldCount
        , id.co.quasalix.view.custom.HCustomProgressbar hcpView
        , android.widget.LinearLayout llEmpty
        , id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView
        , id.co.quasalix.baseview.MyRefreshView myRefreshView
        , android.widget.TextView nextPageProgressBar
        , id.co.quasalix.productlist.base.ProductListRecycleView recyclerView
        , android.widget.TextView tvSeeProduct
        ) {
        super(bindingComponent, root, localFieldCount);
        this.hcpView = hcpView;
        this.llEmpty = llEmpty;
        this.loadDataErrorView = loadDataErrorView;
        this.myRefreshView = myRefreshView;
        this.nextPageProgressBar = nextPageProgressBar;
        this.recyclerView = recyclerView;
        this.tvSeeProduct = tvSeeProduct;
    }

}
