/*
 * Holds typed references to the thirteen id-bearing views of the fragment_widget_tagihan layout
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or the base bind call with the same
 * layout id, using either a caller-given component or DataBindingUtil's default one. The view
 * fields are final and set once in the constructor, so whatever subclass builds this object must
 * have resolved every view before calling it.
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
 * Abstract, so a concrete subclass decides how the views are located in the inflated tree; callers
 * only ever hold this type.
 */
public abstract class FragmentWidgetTagihanBinding extends ViewDataBinding {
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
   * _localFieldCount tells the base class how many observable fields it must be ready to watch;
   * the views are taken as already resolved and are only stored.
   */
  protected FragmentWidgetTagihanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, MyDropDownEditView ddKindVoucher, MyDropDownEditView ddNominal,
      MyAutoCompleteTextView etPhoneNumber, FrameLayout flPhoneNumber, ImageView ivClear,
      ImageView ivHelp, ImageView ivOperator, ImageView ivPhoneBook, LinearLayout llInstantPay,
      TextView tvBuyNow, TextView tvInfoUsingPoint, TextView tvPrice) {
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
  public static FragmentWidgetTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default component, which stays null unless the app installed
    // one through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentWidgetTagihanBinding>inflateInternal(inflater, R.layout.fragment_widget_tagihan, null, false, component);
  }

  @NonNull
  public static FragmentWidgetTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated; root supplies layout params and, when
    // attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<FragmentWidgetTagihanBinding>inflateInternal(inflater, R.layout.fragment_widget_tagihan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetTagihanBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetTagihanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id and view; the cast holds only when the
    // view was inflated from fragment_widget_tagihan.
    return (FragmentWidgetTagihanBinding)bind(component, view, R.layout.fragment_widget_tagihan);
  }
}
