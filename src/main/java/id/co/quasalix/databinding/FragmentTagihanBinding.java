/*
 * Declares typed handles for the views of the tagihan screen layout, plus the static entry points
 * that create them. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.fragment_tagihan. Both bind overloads funnel into ViewDataBinding.bind for the same
 * layout. The concrete subclass locates the views and fills these fields. Overloads that take no
 * component substitute DataBindingUtil's default component, so behaviour differs only when a
 * caller supplies its own.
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

public abstract class FragmentTagihanBinding extends ViewDataBinding {
  /**
   * Each field is set exactly once in the constructor, from the view tree this binding was built
   * on, and is never reassigned.
   */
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
   * The subclass passes each view already located and cast. The parameters run in alphabetical
   * order of field name, not layout order, so arguments must come in exactly this sequence.
   * _localFieldCount is the number of observable fields the base class will track.
   */
  protected FragmentTagihanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromoPagerView bannerPagerView, CheckBox cbCheck, MyDropDownEditView ddKindVoucher,
      MyDropDownEditView ddNominal, MyAutoCompleteTextView etPhoneNumber,
      FrameLayout flPhoneNumber, HCustomProgressbar hcpView, ImageView ivClear, ImageView ivHelp,
      ImageView ivOperator, ImageView ivPhoneBook, LinearLayout llInstantPay,
      MyScrollView myScrollView, TextView tvBuyNow, TextView tvCondition, TextView tvFeeLabel,
      TextView tvInfoUsingPoint, TextView tvPrice) {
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

  @NonNull
  public static FragmentTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater's rules apply: with attachToRoot true the inflated tree is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagihanBinding>inflateInternal(inflater, R.layout.fragment_tagihan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent container, the new tree is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagihanBinding>inflateInternal(inflater, R.layout.fragment_tagihan, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_tagihan. The binding that ViewDataBinding.bind returns
   * for that layout id is cast to this abstract type.
   */
  public static FragmentTagihanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagihanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTagihanBinding)bind(component, view, R.layout.fragment_tagihan);
  }
}
