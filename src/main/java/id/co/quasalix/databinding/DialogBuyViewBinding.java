/*
 * Gives typed access to the views of dialog_buy_view: a back image, title, product option view,
 * note field, delivery row and buy-now text. Static factories pass R.layout.dialog_buy_view to the
 * ViewDataBinding base, which creates the implementation, and the constructor keeps each view it
 * receives in a public final field. No bindable variables are declared, so callers set these views
 * directly through the fields.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.pdp.buy.options.ProductOptionView;

public abstract class DialogBuyViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final ProductOptionView productOptionView;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields, not their order in the layout. The
   * implementation matches each slot of its array to the right argument.
   */
  protected DialogBuyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNote, ImageView ivBack, LinearLayout llDelivery, ProductOptionView productOptionView,
      TextView tvBuyNow, TextView tvDelivery, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.llDelivery = llDelivery;
    this.productOptionView = productOptionView;
    this.tvBuyNow = tvBuyNow;
    this.tvDelivery = tvDelivery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, together with this layout's id.
    return ViewDataBinding.<DialogBuyViewBinding>inflateInternal(inflater, R.layout.dialog_buy_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyViewBinding>inflateInternal(inflater, R.layout.dialog_buy_view, null, false, component);
  }

  /**
   * Binds an existing view tree with the default component instead of inflating a new one.
   */
  public static DialogBuyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBuyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBuyViewBinding)bind(component, view, R.layout.dialog_buy_view);
  }
}
