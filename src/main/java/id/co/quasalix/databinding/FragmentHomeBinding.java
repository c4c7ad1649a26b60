/*
 * Declares the typed view handles for the fragment_home layout: a progress bar, a linear
 * container, a refresh view and a scroll view, all assigned once in the constructor from views a
 * subclass maps. The static inflate and bind methods pass this layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component use DataBindingUtil's default one.
 * There are no variables; callers use these fields directly.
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
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Binding for R.layout.fragment_home: the refreshable scroll view whose llRoot the home page fills
 * with its sections.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final HCustomProgressbar hcpView;

  /**
   * Final and non-null; the container that code can add views to, reached through the same
   * reference for the binding's life.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MyRefreshView refreshView;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * Takes the views already cast by the subclass, in this parameter order, and only stores them;
   * _localFieldCount goes to the parent unchanged.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, LinearLayout llRoot, MyRefreshView refreshView,
      MyScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcpView = hcpView;
    this.llRoot = llRoot;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
  }

  /**
   * A null root means nothing is attached; with a non-null root and attachToRoot true, the
   * inflated view is added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding class built; the component may be null.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component and no parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home inflation.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which fails for a view from another layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
