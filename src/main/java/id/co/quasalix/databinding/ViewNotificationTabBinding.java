/*
 * Gives typed access to the view_notification_tab layout: a root LinearLayout and three counter
 * TextViews. It declares no bindable variables, so callers set the counter text on the fields
 * directly. The inflate and bind overloads work as in the other bindings: the versions without a
 * component pass the default component to deprecated variants that use the layout id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class ViewNotificationTabBinding extends ViewDataBinding {
/**
 * This field is not the View passed as _root to the base constructor; the subclass fills it from
 * slot 0.
 */
public final LinearLayout root;
public final TextView tvOrderCounter;
public final TextView tvPromoCounter;
public final TextView tvQNACounter;

/**
 * The argument order is root, tvOrderCounter, tvPromoCounter, tvQNACounter, and the subclass fills
 * them from slots 0, 2, 1 and 3.
 */
protected ViewNotificationTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
    LinearLayout root, TextView tvOrderCounter, TextView tvPromoCounter, TextView tvQNACounter) {
  super(_bindingComponent, _root, _localFieldCount);
  this.root = root;
  this.tvOrderCounter = tvOrderCounter;
  this.tvPromoCounter = tvPromoCounter;
  this.tvQNACounter = tvQNACounter;
}

  public static ViewNotificationTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewNotificationTabBinding>inflateInternal(inflater, R.layout.view_notification_tab, root, attachToRoot, component);
  }

  public static ViewNotificationTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationTabBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewNotificationTabBinding>inflateInternal(inflater, R.layout.view_notification_tab, null, false, component);
  }

  public static ViewNotificationTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationTabBinding bind(View view, Object component) {
    // The cast is needed because the inherited bind returns a general binding type.
    return (ViewNotificationTabBinding)bind(component, view, R.layout.view_notification_tab);
  }
}
