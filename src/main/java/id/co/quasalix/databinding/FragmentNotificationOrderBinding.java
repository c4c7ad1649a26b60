/*
 * Gives typed access to nine views of the fragment_notification_order layout and the factories
 * that create it. Overloads lacking a component take the default from DataBindingUtil and forward
 * to deprecated ones. Those inflate through inflateInternal or bind an existing view, with the
 * layout id fixed, and cast the result. The protected constructor receives each view from a
 * subclass and keeps it in a final field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationOrderBinding extends ViewDataBinding {
    public static FragmentNotificationOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Every inflate and bind overload ends in one of the deprecated forms that names the
        // layout id, so that id appears in three places in this class and must stay the same in
        // each.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentNotificationOrderBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_notification_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentNotificationOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached with no parent, so layout parameters from a container are not applied
        // and the caller must attach the root.
        return (FragmentNotificationOrderBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_notification_order, null, false, bindingComponent);
    }
    public static FragmentNotificationOrderBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationOrderBinding bind(View view, Object bindingComponent) {
        return (FragmentNotificationOrderBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_notification_order);
    }
    // views
    public final id.co.quasalix.gcm.notification.order.OrderNotificationEmptyView emptyView;
    public final android.widget.FrameLayout flData;
    public final android.widget.LinearLayout flLogin;
    public final id.co.quasalix.view.custom.HCustomProgressbar hcpView;
    public final id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView;
    public final id.co.quasalix.baseview.MyRefreshView myRefreshView;
    public final android.widget.TextView nextPageProgressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvRegistration;

    /**
     * Parameter order matters because subclasses pass views positionally. Swapping two views of
     * the same type, such as the two TextViews, would still compile but store them in the wrong
     * fields.
     */
    protected FragmentNotificationOrderBinding(Object bindingComponent, View root, int localFieldCount
        , id.co.quasalix.gcm.notification.order.OrderNotificationEmptyView emptyView
        , android.widget.FrameLayout flData
        , android.widget.LinearLayout flLogin
        , id.co.quasalix.view.custom.HCustomProgressbar hcpView
        , id.co.quasalix.baseview.error.LoadDataErrorView loadDataErrorView
        , id.co.quasalix.baseview.MyRefreshView myRefreshView
        , android.widget.TextView nextPageProgressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvRegistration
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.flData = flData;
        this.flLogin = flLogin;
        this.hcpView = hcpView;
        this.loadDataErrorView = loadDataErrorView;
        this.myRefreshView = myRefreshView;
        this.nextPageProgressBar = nextPageProgressBar;
        this.recyclerView = recyclerView;
        this.tvRegistration = tvRegistration;
    }

}
