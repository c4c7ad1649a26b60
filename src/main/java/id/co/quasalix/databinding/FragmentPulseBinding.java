/*
 * Declares typed, non-null references to the seventeen views of the fragment_pulse layout, among
 * them bannerPagerView, etPhoneNumber, ddNominal, cbCheck and tvBuyNow. It also provides static
 * factories that inflate or bind that layout. Overloads without a component argument forward to
 * deprecated twins, passing DataBindingUtil's default component, and those twins delegate to
 * ViewDataBinding. A concrete subclass finds the views and passes them to the protected
 * constructor.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPulseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final id.co.quasalix.baseview.promo.PromoPagerView bannerPagerView;
    @NonNull
    public final android.widget.CheckBox cbCheck;
    @NonNull
    public final id.co.quasalix.baseview.MyDropDownEditView ddNominal;
    @NonNull
    public final id.co.quasalix.baseview.MyAutoCompleteTextView etPhoneNumber;
    @NonNull
    public final android.widget.FrameLayout flPhoneNumber;
    @NonNull
    public final id.co.quasalix.view.custom.HCustomProgressbar hcpView;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivHelp;
    @NonNull
    public final android.widget.ImageView ivOperator;
    @NonNull
    public final android.widget.ImageView ivPhoneBook;
    @NonNull
    public final android.widget.LinearLayout llInstantPay;
    @NonNull
    public final id.co.quasalix.baseview.scrollview.MyScrollView myScrollView;
    @NonNull
    public final android.widget.TextView tvBuyNow;
    @NonNull
    public final android.widget.TextView tvCondition;
    @NonNull
    public final android.widget.TextView tvFeeLabel;
    @NonNull
    public final android.widget.TextView tvInfoUsingPoint;
    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * Parameters are in alphabetical field order, and the subclass must match that order by
     * position. Swapping two arguments of the same type, such as two of the four ImageViews or two
     * of the five TextViews, would compile but wire views to the wrong fields.
     */
    protected FragmentPulseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , id.co.quasalix.baseview.promo.PromoPagerView bannerPagerView
        , android.widget.CheckBox cbCheck
        , id.co.quasalix.baseview.MyDropDownEditView ddNominal
        , id.co.quasalix.baseview.MyAutoCompleteTextView etPhoneNumber
        , android.widget.FrameLayout flPhoneNumber
        , id.co.quasalix.view.custom.HCustomProgressbar hcpView
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivHelp
        , android.widget.ImageView ivOperator
        , android.widget.ImageView ivPhoneBook
        , android.widget.LinearLayout llInstantPay
        , id.co.quasalix.baseview.scrollview.MyScrollView myScrollView
        , android.widget.TextView tvBuyNow
        , android.widget.TextView tvCondition
        , android.widget.TextView tvFeeLabel
        , android.widget.TextView tvInfoUsingPoint
        , android.widget.TextView tvPrice
        ) {
        // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPagerView = bannerPagerView;
        this.cbCheck = cbCheck;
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
    public static FragmentPulseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fragment_pulse layout id tells inflateInternal which binding to create.
        return (FragmentPulseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pulse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPulseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the view comes back detached and
        // without parent layout parameters.
        return (FragmentPulseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pulse, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPulseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPulseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_pulse.
        return (FragmentPulseBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_pulse);
    }
}
