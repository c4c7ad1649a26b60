/*
 * Holds typed references to the fifteen named child views of the fragment_widget_pulse layout.
 * These include a phone-number field, a phone-book icon, a nominal drop-down, a bottom container
 * and price and buy views. Every static inflate and bind method passes that layout's id to
 * ViewDataBinding, which inflates or wraps the views and builds the concrete subclass. That
 * subclass fills the final fields through the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component.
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

public abstract class FragmentWidgetPulseBinding extends ViewDataBinding {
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
  public final ImageView ivPhoneBook;

  @NonNull
  public final LinearLayout llBottomWidgetContainer;

  @NonNull
  public final LinearLayout llInstantPay;

  /**
   * Typed as a plain View, so only the methods of View are available through this field.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvInfoUsingPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass passes its array slots by position, so this parameter order must match exactly.
   * The four ImageView and three TextView parameters could be swapped without any error.
   */
  protected FragmentWidgetPulseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, MyDropDownEditView ddNominal, MyAutoCompleteTextView etPhoneNumber,
      FrameLayout flPhoneNumber, ImageView ivClear, ImageView ivHelp, ImageView ivOperator,
      ImageView ivPhoneBook, LinearLayout llBottomWidgetContainer, LinearLayout llInstantPay,
      View spaceView, TextView tvBuy, TextView tvBuyNow, TextView tvInfoUsingPoint,
      TextView tvPrice) {
    // The base class takes the root view and the number of observable fields first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ddNominal = ddNominal;
    this.etPhoneNumber = etPhoneNumber;
    this.flPhoneNumber = flPhoneNumber;
    this.ivClear = ivClear;
    this.ivHelp = ivHelp;
    this.ivOperator = ivOperator;
    this.ivPhoneBook = ivPhoneBook;
    this.llBottomWidgetContainer = llBottomWidgetContainer;
    this.llInstantPay = llInstantPay;
    this.spaceView = spaceView;
    this.tvBuy = tvBuy;
    this.tvBuyNow = tvBuyNow;
    this.tvInfoUsingPoint = tvInfoUsingPoint;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentWidgetPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null and is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the view joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWidgetPulseBinding>inflateInternal(inflater, R.layout.fragment_widget_pulse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentWidgetPulseBinding>inflateInternal(inflater, R.layout.fragment_widget_pulse, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentWidgetPulseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetPulseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (FragmentWidgetPulseBinding)bind(component, view, R.layout.fragment_widget_pulse);
  }
}
