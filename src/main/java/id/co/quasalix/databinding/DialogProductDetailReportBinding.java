/*
 * Gives typed access to the views of the product report dialog and holds one bindable presenter
 * for the dialog's title bar. Callers get an instance through inflate or bind, which all end in
 * the library's inflateInternal or bind with R.layout.dialog_product_detail_report. They then read
 * the public view fields and pass a presenter through setDialogTitlePresenter, which a concrete
 * subclass implements.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Abstract so a subclass supplies the variable setter and the rebinding logic; the view fields are
 * final and set once by the constructor.
 */
public abstract class DialogProductDetailReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReport;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final RadioGroupView radioGroupView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReasonError;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until a presenter is set; the subclass setter stores into it before asking for a rebind,
   * and getDialogTitlePresenter returns it as stored.
   */
  @Bindable
  protected PresenterDialog mDialogTitlePresenter;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks; each view argument must be the instance found in the inflated layout.
   */
  protected DialogProductDetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReport, HCustomProgressbar hcpView, RadioGroupView radioGroupView,
      TextInputLayout textInputLayout, TextView tvProductName, TextView tvReasonError,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReport = etReport;
    this.hcpView = hcpView;
    this.radioGroupView = radioGroupView;
    this.textInputLayout = textInputLayout;
    this.tvProductName = tvProductName;
    this.tvReasonError = tvReasonError;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setDialogTitlePresenter(@Nullable PresenterDialog dialogTitlePresenter);

  @Nullable
  public PresenterDialog getDialogTitlePresenter() {
    return mDialogTitlePresenter;
  }

  @NonNull
  public static DialogProductDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, so this overload differs from the next
    // only in whether a component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductDetailReportBinding>inflateInternal(inflater, R.layout.dialog_product_detail_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view stays detached until
    // the caller adds it.
    return ViewDataBinding.<DialogProductDetailReportBinding>inflateInternal(inflater, R.layout.dialog_product_detail_report, null, false, component);
  }

  public static DialogProductDetailReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductDetailReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built for the view, and the result is
    // cast to this type.
    return (DialogProductDetailReportBinding)bind(component, view, R.layout.dialog_product_detail_report);
  }
}
