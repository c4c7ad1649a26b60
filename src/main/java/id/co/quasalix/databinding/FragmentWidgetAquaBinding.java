/*
 * Holds typed references to the child views of the fragment_widget_aqua layout, so a fragment can
 * reach them without calling findViewById. Every static inflate and bind method passes that
 * layout's id to ViewDataBinding. ViewDataBinding inflates or wraps the views and builds the
 * concrete subclass for the layout. That subclass collects the views and hands them to the
 * protected constructor, which stores each one in a final field. Overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated variants.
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
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.isipulsa.aqua.AquaProductOptionView;
import id.co.quasalix.isipulsa.aqua.TransparentIncrementView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentWidgetAquaBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once, in the constructor, so it stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final AquaProductOptionView aquaBuyNewView;

  @NonNull
  public final AquaProductOptionView aquaOptionRefillView;

  @NonNull
  public final PromoPagerView bannerPagerView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final FrameLayout flBuyNow;

  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llInstantPay;

  @NonNull
  public final LinearLayout llInstantPayAndPriceInfo;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvInfoUsingPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalAqua;

  @NonNull
  public final TransparentIncrementView viewIncrement;

  /**
   * The view parameters must arrive in exactly this order, because the subclass passes its array
   * slots by position; two views of the same type could be swapped without any error.
   */
  protected FragmentWidgetAquaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AquaProductOptionView aquaBuyNewView, AquaProductOptionView aquaOptionRefillView,
      PromoPagerView bannerPagerView, CheckBox cbCheck, FrameLayout flBuyNow,
      HCustomProgressbar hcpView, ImageView ivHelp, LinearLayout llInstantPay,
      LinearLayout llInstantPayAndPriceInfo, LinearLayout llPriceInfo, MyScrollView myScrollView,
      TextView tvBuyNow, TextView tvInfoUsingPoint, TextView tvPrice, TextView tvTotalAqua,
      TransparentIncrementView viewIncrement) {
    // The base class is initialised first with the root view and the number of observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aquaBuyNewView = aquaBuyNewView;
    this.aquaOptionRefillView = aquaOptionRefillView;
    this.bannerPagerView = bannerPagerView;
    this.cbCheck = cbCheck;
    this.flBuyNow = flBuyNow;
    this.hcpView = hcpView;
    this.ivHelp = ivHelp;
    this.llInstantPay = llInstantPay;
    this.llInstantPayAndPriceInfo = llInstantPayAndPriceInfo;
    this.llPriceInfo = llPriceInfo;
    this.myScrollView = myScrollView;
    this.tvBuyNow = tvBuyNow;
    this.tvInfoUsingPoint = tvInfoUsingPoint;
    this.tvPrice = tvPrice;
    this.tvTotalAqua = tvTotalAqua;
    this.viewIncrement = viewIncrement;
  }

  @NonNull
  public static FragmentWidgetAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil; it is passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: a non-null root supplies layout params,
    // and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentWidgetAquaBinding>inflateInternal(inflater, R.layout.fragment_widget_aqua, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetAquaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything,
    // and its layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentWidgetAquaBinding>inflateInternal(inflater, R.layout.fragment_widget_aqua, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentWidgetAquaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetAquaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentWidgetAquaBinding)bind(component, view, R.layout.fragment_widget_aqua);
  }
}
