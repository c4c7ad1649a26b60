package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all of the {@link android.view.View}s used by the data binding layout.
 */
public abstract class ViewMokadoFaqTabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout root;

    /**
     * This constructor will be called by the sub classes so that all of the final views are initialized.
     *
     * @param bindingComponent The binding components.
     * @param _root            The root view of this layout.
     * @param localFieldCount  The number of fields.
     */
    protected ViewMokadoFaqTabBinding(Object bindingComponent, View _root, int localFieldCount,
            android.widget.LinearLayout root) {
        // _root is the root view passed to ViewDataBinding. root is the LinearLayout field, and
        // the name clash forces the underscore.
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
    }

    /**
     * With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ViewMokadoFaqTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoFaqTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on looking up the binding by view_mokado_faq_tab.
        return (ViewMokadoFaqTabBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_faq_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMokadoFaqTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoFaqTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewMokadoFaqTabBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.view_mokado_faq_tab, null, false, component);
    }
    @NonNull
    public static ViewMokadoFaqTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMokadoFaqTabBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be inflated from view_mokado_faq_tab, or the cast fails.
        return (ViewMokadoFaqTabBinding)bind(component, view, id.co.quasalix.R.layout.view_mokado_faq_tab);
    }
}
