/*
 * Declares the typed binding for the Q&A filter dialog layout. It exposes the product and seller
 * inputs, the period spinner and its container, and the reset and search text views. It also holds
 * one bindable presenter, which the concrete subclass forwards to the dialog's title bar. Callers
 * get an instance from the static inflate or bind factories and set the presenter.
 * getTitleDialogPresenter returns the value last stored.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.edittext.MyEditText;

public abstract class DialogMyFilterQnaBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etProduct;

  @NonNull
  public final MyEditText etSeller;

  @NonNull
  public final FrameLayout flSpinnerPeriod;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  /**
   * No field exposes the title bar view itself; this value is stored here and the subclass passes
   * it on to that view.
   */
  @Bindable
  protected PresenterDialog mTitleDialogPresenter;

  protected DialogMyFilterQnaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etProduct, MyEditText etSeller, FrameLayout flSpinnerPeriod, Spinner spinnerPeriod,
      TextView tvReset, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProduct = etProduct;
    this.etSeller = etSeller;
    this.flSpinnerPeriod = flSpinnerPeriod;
    this.spinnerPeriod = spinnerPeriod;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
  }

  /**
   * Abstract so the implementation can flag the presenter as dirty and request a rebind as well as
   * storing it.
   */
  public abstract void setTitleDialogPresenter(@Nullable PresenterDialog titleDialogPresenter);

  @Nullable
  public PresenterDialog getTitleDialogPresenter() {
    return mTitleDialogPresenter;
  }

  @NonNull
  public static DialogMyFilterQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot false supplies layout
    // params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyFilterQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyFilterQnaBinding>inflateInternal(inflater, R.layout.dialog_my_filter_qna, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyFilterQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyFilterQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<DialogMyFilterQnaBinding>inflateInternal(inflater, R.layout.dialog_my_filter_qna, null, false, component);
  }

  @NonNull
  public static DialogMyFilterQnaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyFilterQnaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from dialog_my_filter_qna instead of inflating a new one.
    return (DialogMyFilterQnaBinding)bind(component, view, R.layout.dialog_my_filter_qna);
  }
}
