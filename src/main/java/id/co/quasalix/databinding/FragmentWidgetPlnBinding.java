/*
 * Holds typed references to the eleven named child views of the fragment_widget_pln layout. These
 * include a phone-number field, a nominal drop-down and the price and buy-now views. Every static
 * inflate and bind method passes that layout's id to ViewDataBinding, which inflates or wraps the
 * views and builds the concrete subclass. That subclass fills the final fields through the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component and delegate to the deprecated variants.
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

public abstract class FragmentWidgetPlnBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor.
   */
  @NonNull
  public final CheckBox cbCheck;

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
  public final LinearLayout llInstantPay;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvInfoUsingPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass passes its array slots by position, so this parameter order must match its
   * argument order exactly. The three ImageView parameters in particular could be swapped without
   * any error.
   */
  protected FragmentWidgetPlnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, MyDropDownEditView ddNominal, MyAutoCompleteTextView etPhoneNumber,
      FrameLayout flPhoneNumber, ImageView ivClear, ImageView ivHelp, ImageView ivOperator,
      LinearLayout llInstantPay, TextView tvBuyNow, TextView tvInfoUsingPoint, TextView tvPrice) {
    // The base class takes the root view and the number of observable fields first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ddNominal = ddNominal;
    this.etPhoneNumber = etPhoneNumber;
    this.flPhoneNumber = flPhoneNumber;
    this.ivClear = ivClear;
    this.ivHelp = ivHelp;
    this.ivOperator = ivOperator;
    this.llInstantPay = llInstantPay;
    this.tvBuyNow = tvBuyNow;
    this.tvInfoUsingPoint = tvInfoUsingPoint;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentWidgetPlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null and is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetPlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the view is added to root only when attachToRoot is true; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<FragmentWidgetPlnBinding>inflateInternal(inflater, R.layout.fragment_widget_pln, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetPlnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetPlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentWidgetPlnBinding>inflateInternal(inflater, R.layout.fragment_widget_pln, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentWidgetPlnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetPlnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (FragmentWidgetPlnBinding)bind(component, view, R.layout.fragment_widget_pln);
  }
}
