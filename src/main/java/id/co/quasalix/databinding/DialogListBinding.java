/*
 * Declares the typed handle for the dialog_list layout: one list view field plus three observable
 * variables, presenter, subTitle and title, whose setters a concrete subclass implements. Callers
 * get an instance only through the static inflate or bind methods. These all pass this layout id
 * to ViewDataBinding's inflateInternal or bind, and fill in DataBindingUtil's default component
 * when none is given. The subclass then supplies recyclerView from the views it maps.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;

/**
 * Binding for R.layout.dialog_list: the list, under a title bar that shows the title, subtitle and
 * presenter variables.
 */
public abstract class DialogListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by the subclass during a binding pass; change it through setPresenter so the matching
   * dirty bit is set and a rebind is scheduled.
   */
  @Bindable
  protected PresenterDialog mPresenter;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind, so
   * views change on the next pass rather than during this call.
   */
  public abstract void setPresenter(@Nullable PresenterDialog presenter);

  public abstract void setSubTitle(@Nullable String subTitle);

  public abstract void setTitle(@Nullable String title);

  /**
   * When root is null nothing is attached, whatever attachToRoot says; otherwise root supplies
   * layout params and, with attachToRoot true, also becomes the parent.
   */
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is built, so the result is a DialogListBinding only
    // because dialog_list maps to one.
    return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to the hierarchy
    // itself.
    return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, null, false, component);
  }

  public static DialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_list inflation, or the cast of the bound result fails.
    return (DialogListBinding)bind(component, view, R.layout.dialog_list);
  }
}
