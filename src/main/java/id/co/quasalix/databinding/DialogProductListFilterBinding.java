/*
 * Holds typed references to the product list filter dialog's keyword and price inputs, brand and
 * location pickers, delivery and shipping sections, error text and action texts. One presenter for
 * the dialog is bindable. All inflate and bind overloads end in
 * R.layout.dialog_product_list_filter, and setDialogPresenter is left to the concrete subclass.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.productlist.base.filter.ProductListShippingView;
import id.co.quasalix.productlist.base.filter.deliverymethod.ProductListFilterDeliveryView;

public abstract class DialogProductListFilterBinding extends ViewDataBinding {
  @NonNull
  public final ComboPopUp cpBrand;

  @NonNull
  public final ComboPopUp cpSellerLocation;

  @NonNull
  public final MyEditText etKeyword;

  @NonNull
  public final MyEditText etPriceMax;

  @NonNull
  public final MyEditText etPriceMin;

  @NonNull
  public final ProductListFilterDeliveryView productListFilterDeliveryView;

  @NonNull
  public final ProductListShippingView productListShippingView;

  /**
   * Named root but holds the layout's top LinearLayout; it is separate from the _root View given
   * to the constructor and from the root parent parameter of the inflate methods.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRangePriceError;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  /**
   * Null until setDialogPresenter runs; getDialogPresenter returns it as stored.
   */
  @Bindable
  protected PresenterDialog mDialogPresenter;

  /**
   * The arguments arrive in alphabetical field order, so etPriceMax comes before etPriceMin;
   * callers must keep that order or the two price fields swap.
   */
  protected DialogProductListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComboPopUp cpBrand, ComboPopUp cpSellerLocation, MyEditText etKeyword, MyEditText etPriceMax,
      MyEditText etPriceMin, ProductListFilterDeliveryView productListFilterDeliveryView,
      ProductListShippingView productListShippingView, LinearLayout root,
      TextView tvRangePriceError, TextView tvReset, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpBrand = cpBrand;
    this.cpSellerLocation = cpSellerLocation;
    this.etKeyword = etKeyword;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.productListFilterDeliveryView = productListFilterDeliveryView;
    this.productListShippingView = productListShippingView;
    this.root = root;
    this.tvRangePriceError = tvRangePriceError;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
  }

  public abstract void setDialogPresenter(@Nullable PresenterDialog dialogPresenter);

  @Nullable
  public PresenterDialog getDialogPresenter() {
    return mDialogPresenter;
  }

  @NonNull
  public static DialogProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductListFilterBinding>inflateInternal(inflater, R.layout.dialog_product_list_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller decides where the returned root goes.
    return ViewDataBinding.<DialogProductListFilterBinding>inflateInternal(inflater, R.layout.dialog_product_list_filter, null, false, component);
  }

  public static DialogProductListFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductListFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (DialogProductListFilterBinding)bind(component, view, R.layout.dialog_product_list_filter);
  }
}
