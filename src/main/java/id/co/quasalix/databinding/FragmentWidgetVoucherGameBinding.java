/*
 * Gives typed access to the thirteen id-bearing views of the fragment_widget_voucher_game layout,
 * with the same field names and types as the tagihan widget binding, and static factories that
 * inflate the layout or attach to an existing view of it. Each factory resolves to
 * ViewDataBinding.inflateInternal or the base bind call with this layout id, using the caller's
 * component or DataBindingUtil's default one. Since the fields are final and assigned in the
 * constructor, a concrete subclass must find every view before calling super.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyAutoCompleteTextView;
import id.co.quasalix.baseview.MyDropDownEditView;

/**
 * Callers hold this abstract type, while a concrete subclass supplies the view lookup and the
 * binding logic.
 */
public abstract class FragmentWidgetVoucherGameBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final MyDropDownEditView ddKindVoucher;

  @NonNull
  public final MyDropDownEditView ddNominal;

  @NonNull
  public final MyAutoCompleteTextView etPhoneNumber;

  @NonNull
  public final FrameLayout flPhoneNumber;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivPhoneBook;

  @NonNull
  public final LinearLayout llInstantPay;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvInfoUsingPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the resolved views; _localFieldCount is handed to the base class, which sizes its
   * observed-field tracking from it.
   */
  protected FragmentWidgetVoucherGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbCheck, MyDropDownEditView ddKindVoucher,
      MyDropDownEditView ddNominal, MyAutoCompleteTextView etPhoneNumber,
      FrameLayout flPhoneNumber, ImageView ivClear, ImageView ivHelp, ImageView ivOperator,
      ImageView ivPhoneBook, LinearLayout llInstantPay, TextView tvBuyNow,
      TextView tvInfoUsingPoint, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ddKindVoucher = ddKindVoucher;
    this.ddNominal = ddNominal;
    this.etPhoneNumber = etPhoneNumber;
    this.flPhoneNumber = flPhoneNumber;
    this.ivClear = ivClear;
    this.ivHelp = ivHelp;
    this.ivOperator = ivOperator;
    this.ivPhoneBook = ivPhoneBook;
    this.llInstantPay = llInstantPay;
    this.tvBuyNow = tvBuyNow;
    this.tvInfoUsingPoint = tvInfoUsingPoint;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentWidgetVoucherGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached tree that the caller must
    // add to a container.
    return ViewDataBinding.<FragmentWidgetVoucherGameBinding>inflateInternal(inflater, R.layout.fragment_widget_voucher_game, null, false, component);
  }

  @NonNull
  public static FragmentWidgetVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root and, if attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<FragmentWidgetVoucherGameBinding>inflateInternal(inflater, R.layout.fragment_widget_voucher_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetVoucherGameBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetVoucherGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast only succeeds for a view inflated
    // from fragment_widget_voucher_game.
    return (FragmentWidgetVoucherGameBinding)bind(component, view, R.layout.fragment_widget_voucher_game);
  }
}
