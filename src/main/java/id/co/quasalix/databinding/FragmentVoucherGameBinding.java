/*
 * Typed holder for the voucher purchase screen's layout. It exposes each view of
 * fragment_voucher_game as a final field, so callers reach the phone field, dropdowns, price texts
 * and buy button without lookups. The static inflate and bind overloads are the entry points, and
 * each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_voucher_game. The protected constructor is reached only through
 * FragmentVoucherGameBindingImpl. That subclass locates the views and passes them here in a fixed
 * parameter order.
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
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentVoucherGameBinding extends ViewDataBinding {
  @NonNull
  public final PromoPagerView bannerPagerView;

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
  public final HCustomProgressbar hcpView;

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
  public final MyScrollView myScrollView;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvFeeLabel;

  @NonNull
  public final TextView tvInfoUsingPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameter order is the contract with FragmentVoucherGameBindingImpl, which passes views by
   * array position. Swapping two views of the same type, such as ddKindVoucher and ddNominal or
   * any pair of the TextViews, would still compile but wire the wrong widget to the field.
   * _localFieldCount tells the library how many observed fields to track.
   */
  protected FragmentVoucherGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromoPagerView bannerPagerView, CheckBox cbCheck, MyDropDownEditView ddKindVoucher,
      MyDropDownEditView ddNominal, MyAutoCompleteTextView etPhoneNumber, FrameLayout flPhoneNumber,
      HCustomProgressbar hcpView, ImageView ivClear, ImageView ivHelp, ImageView ivOperator,
      ImageView ivPhoneBook, LinearLayout llInstantPay, MyScrollView myScrollView, TextView tvBuyNow,
      TextView tvCondition, TextView tvFeeLabel, TextView tvInfoUsingPoint, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPagerView = bannerPagerView;
    this.cbCheck = cbCheck;
    this.ddKindVoucher = ddKindVoucher;
    this.ddNominal = ddNominal;
    this.etPhoneNumber = etPhoneNumber;
    this.flPhoneNumber = flPhoneNumber;
    this.hcpView = hcpView;
    this.ivClear = ivClear;
    this.ivHelp = ivHelp;
    this.ivOperator = ivOperator;
    this.ivPhoneBook = ivPhoneBook;
    this.llInstantPay = llInstantPay;
    this.myScrollView = myScrollView;
    this.tvBuyNow = tvBuyNow;
    this.tvCondition = tvCondition;
    this.tvFeeLabel = tvFeeLabel;
    this.tvInfoUsingPoint = tvInfoUsingPoint;
    this.tvPrice = tvPrice;
  }

  /**
   * Fills in the default binding component. With attachToRoot true the inflated tree is added to
   * root. Otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is forwarded unchanged. The layout id is fixed, so this always
   * inflates fragment_voucher_game.
   */
  @Deprecated
  @NonNull
  public static FragmentVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherGameBinding>inflateInternal(inflater, R.layout.fragment_voucher_game, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root layout parameters are not resolved against a
   * container, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentVoucherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoucherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false explicitly; this is the same path as the
    // three-argument form with those values.
    return ViewDataBinding.<FragmentVoucherGameBinding>inflateInternal(inflater, R.layout.fragment_voucher_game, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_voucher_game rather than inflating a new one.
   * The default component is supplied as in inflate.
   */
  public static FragmentVoucherGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this type for the
    // layout id given.
    return (FragmentVoucherGameBinding)bind(component, view, R.layout.fragment_voucher_game);
  }
}
