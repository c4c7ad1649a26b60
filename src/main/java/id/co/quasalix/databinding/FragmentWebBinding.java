/*
 * Declares the binding type for the web fragment layout and exposes its loading bar, error view,
 * refresh view and web view as final fields. The constructor sets these fields once. The static
 * inflate methods inflate R.layout.fragment_web and return its binding, and the bind methods wrap
 * a view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default component.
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
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.webview.QuasalixWebView;

/**
 * Binding for R.layout.fragment_web: the refreshable web view, its error view and the loading bar.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LoadDataErrorView loadDataErrorView;

  @NonNull
  public final MyRefreshView myRefreshView;

  @NonNull
  public final QuasalixWebView webView;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProgressBar, LoadDataErrorView loadDataErrorView, MyRefreshView myRefreshView,
      QuasalixWebView webView) {
    // _localFieldCount tells the base how many observable fields to track; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llProgressBar = llProgressBar;
    this.loadDataErrorView = loadDataErrorView;
    this.myRefreshView = myRefreshView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view. With
    // true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means nothing is attached, and the root's XML layout params have no parent
    // to be resolved against.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_web, the layout id handed to the
    // lookup.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
