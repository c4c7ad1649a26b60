/*
 * Declares the typed binding for the full-screen list dialog layout. It exposes the progress bar
 * and the RecyclerView found in that layout, and holds five bindable values (title, subtitle,
 * back-bar flag, presenter and bar color) that a concrete subclass pushes into the views. Callers
 * get an instance from the static inflate or bind factories and then call the setters. The getters
 * only read back the value last stored.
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
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * The setters are abstract so the subclass can flag each value and schedule a rebind. This class
 * only keeps the fields that the getters read.
 */
public abstract class DialogFullScreenListBinding extends ViewDataBinding {
  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected boolean mShowBackBar;

  @Bindable
  protected PresenterDialog mPresenter;

  @Bindable
  protected int mBarColor;

  /**
   * Receives the view references the subclass has already located, so both view fields are set
   * once here and never change.
   */
  protected DialogFullScreenListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcpView = hcpView;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setShowBackBar(boolean showBackBar);

  public boolean getShowBackBar() {
    return mShowBackBar;
  }

  public abstract void setPresenter(@Nullable PresenterDialog presenter);

  @Nullable
  public PresenterDialog getPresenter() {
    return mPresenter;
  }

  public abstract void setBarColor(int barColor);

  public int getBarColor() {
    return mBarColor;
  }

  @NonNull
  public static DialogFullScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot false lets the parent
    // supply layout params without adding the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFullScreenListBinding>inflateInternal(inflater, R.layout.dialog_full_screen_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullScreenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<DialogFullScreenListBinding>inflateInternal(inflater, R.layout.dialog_full_screen_list, null, false, component);
  }

  @NonNull
  public static DialogFullScreenListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_full_screen_list instead of inflating a new one.
    // The layout id is passed so the matching binding type is produced.
    return (DialogFullScreenListBinding)bind(component, view, R.layout.dialog_full_screen_list);
  }
}
