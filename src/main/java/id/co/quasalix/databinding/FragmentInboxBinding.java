/*
 * Declares the typed view handles for the fragment_inbox layout: progress bar, error view, refresh
 * view, list and an empty-state text view. Each is assigned once in the constructor from the views
 * a subclass maps. The static inflate and bind methods pass this layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component fill in DataBindingUtil's default
 * one. The layout has no variables, so callers work with these fields directly.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Binding for R.layout.fragment_inbox: the refreshable list of promo messages, its empty text,
 * error and progress views.
 */
public abstract class FragmentInboxBinding extends ViewDataBinding {
  /**
   * Each handle is final and non-null, fixed to one view for the binding's life.
   */
  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final LoadDataErrorView loadDataErrorView;

  @NonNull
  public final MyRefreshView myRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Text view kept alongside the list, so code can toggle between it and the list.
   */
  @NonNull
  public final TextView tvPushNotificationEmpty;

  /**
   * Only stores the views handed in by the subclass, in this parameter order; _localFieldCount
   * goes to the parent unchanged.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, LoadDataErrorView loadDataErrorView, MyRefreshView myRefreshView,
      RecyclerView recyclerView, TextView tvPushNotificationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcpView = hcpView;
    this.loadDataErrorView = loadDataErrorView;
    this.myRefreshView = myRefreshView;
    this.recyclerView = recyclerView;
    this.tvPushNotificationEmpty = tvPushNotificationEmpty;
  }

  /**
   * A null root leaves the view unattached; with a non-null root and attachToRoot true, it is
   * added to root.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class; a null component is allowed.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach is used, so the caller must add the root view.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  /**
   * The view must be the root of a fragment_inbox inflation, or the cast below fails.
   */
  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
