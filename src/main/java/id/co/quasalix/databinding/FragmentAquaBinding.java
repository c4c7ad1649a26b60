/*
 * Gives typed, final access to the views of the fragment_aqua layout, plus static factories that
 * either inflate that layout or wrap a copy that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind. There the library picks the concrete subclass for the
 * layout id and calls the protected constructor with the matched views. Overloads without a
 * component argument fill it from DataBindingUtil.getDefaultComponent, so a default set once
 * covers every binding created after it.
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

public abstract class FragmentAquaBinding extends ViewDataBinding {
  /**
   * The seventeen view fields are set once by the constructor and can't be reassigned, so a
   * reference taken from the binding stays valid for the binding's whole life.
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
  public final TextView tvTermCondition;

  @NonNull
  public final TextView tvTotalAqua;

  @NonNull
  public final TransparentIncrementView viewIncrement;

  /**
   * Only subclasses call this, and they must pass views in this exact order: two views of the same
   * type swapped here would still compile but land in the wrong fields.
   */
  protected FragmentAquaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AquaProductOptionView aquaBuyNewView, AquaProductOptionView aquaOptionRefillView,
      PromoPagerView bannerPagerView, CheckBox cbCheck, FrameLayout flBuyNow,
      HCustomProgressbar hcpView, ImageView ivHelp, LinearLayout llInstantPay,
      LinearLayout llInstantPayAndPriceInfo, LinearLayout llPriceInfo, MyScrollView myScrollView,
      TextView tvBuyNow, TextView tvInfoUsingPoint, TextView tvPrice, TextView tvTermCondition,
      TextView tvTotalAqua, TransparentIncrementView viewIncrement) {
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
    this.tvTermCondition = tvTermCondition;
    this.tvTotalAqua = tvTotalAqua;
    this.viewIncrement = viewIncrement;
  }

  @NonNull
  public static FragmentAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only lends layout
    // params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object but must be null or a DataBindingComponent, as the library casts
    // it.
    return ViewDataBinding.<FragmentAquaBinding>inflateInternal(inflater, R.layout.fragment_aqua, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAquaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAquaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout_ attributes on the layout's root element are dropped, and the
    // caller must add the returned view itself.
    return ViewDataBinding.<FragmentAquaBinding>inflateInternal(inflater, R.layout.fragment_aqua, null, false, component);
  }

  public static FragmentAquaBinding bind(@NonNull View view) {
    // For a hierarchy inflated elsewhere; view must be the root of a fragment_aqua instance, which
    // the library checks through the view's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAquaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAquaBinding)bind(component, view, R.layout.fragment_aqua);
  }
}
