/*
 * Gives typed access to sixteen views of the fragment_pln layout: a promo pager, a check box, a
 * drop-down edit view, an auto-complete text input, a frame, a progress bar, three images, a
 * linear row, a scroll view and five text views. Static factories inflate the layout or bind an
 * existing view. When no component is given, they fill in the default DataBindingUtil component,
 * and they cast the base result to this type. A subclass hands every view to the protected
 * constructor, which stores each one in a final field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlnBinding extends ViewDataBinding {
    public static FragmentPlnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed here, and the cast holds only if inflateInternal builds a binding
        // of this type for that id.
        return (FragmentPlnBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pln, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlnBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the tree comes back unattached and without parent-derived layout
        // parameters.
        return (FragmentPlnBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_pln, null, false, bindingComponent);
    }
    public static FragmentPlnBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlnBinding bind(View view, Object bindingComponent) {
        // bind expects a view already inflated from fragment_pln, and its result is cast the same
        // way as the inflate forms.
        return (FragmentPlnBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_pln);
    }
    // views
    public final id.co.quasalix.baseview.promo.PromoPagerView bannerPagerView;
    /**
     * Every view field is public and final, so callers read the fields directly and cannot
     * reassign them.
     */
    public final android.widget.CheckBox cbCheck;
    public final id.co.quasalix.baseview.MyDropDownEditView ddNominal;
    public final id.co.quasalix.baseview.MyAutoCompleteTextView etPhoneNumber;
    public final android.widget.FrameLayout flPhoneNumber;
    public final id.co.quasalix.view.custom.HCustomProgressbar hcpView;
    public final android.widget.ImageView ivClear;
    public final android.widget.ImageView ivHelp;
    public final android.widget.ImageView ivOperator;
    public final android.widget.LinearLayout llInstantPay;
    public final id.co.quasalix.baseview.scrollview.MyScrollView myScrollView;
    public final android.widget.TextView tvBuyNow;
    public final android.widget.TextView tvCondition;
    public final android.widget.TextView tvFeeLabel;
    public final android.widget.TextView tvInfoUsingPoint;
    public final android.widget.TextView tvPrice;

    /**
     * The sixteen views follow the three base arguments in alphabetical field order. Callers
     * passing them positionally must keep that order, since several share a type, such as the five
     * TextViews, and a swap would still compile.
     */
    protected FragmentPlnBinding(Object bindingComponent, View root, int localFieldCount
        , id.co.quasalix.baseview.promo.PromoPagerView bannerPagerView
        , android.widget.CheckBox cbCheck
        , id.co.quasalix.baseview.MyDropDownEditView ddNominal
        , id.co.quasalix.baseview.MyAutoCompleteTextView etPhoneNumber
        , android.widget.FrameLayout flPhoneNumber
        , id.co.quasalix.view.custom.HCustomProgressbar hcpView
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivHelp
        , android.widget.ImageView ivOperator
        , android.widget.LinearLayout llInstantPay
        , id.co.quasalix.baseview.scrollview.MyScrollView myScrollView
        , android.widget.TextView tvBuyNow
        , android.widget.TextView tvCondition
        , android.widget.TextView tvFeeLabel
        , android.widget.TextView tvInfoUsingPoint
        , android.widget.TextView tvPrice
        ) {
        // The base class receives only the component, root and field count, so the views are kept
        // only in this class's fields.
        super(bindingComponent, root, localFieldCount);
        this.bannerPagerView = bannerPagerView;
        this.cbCheck = cbCheck;
        this.ddNominal = ddNominal;
        this.etPhoneNumber = etPhoneNumber;
        this.flPhoneNumber = flPhoneNumber;
        this.hcpView = hcpView;
        this.ivClear = ivClear;
        this.ivHelp = ivHelp;
        this.ivOperator = ivOperator;
        this.llInstantPay = llInstantPay;
        this.myScrollView = myScrollView;
        this.tvBuyNow = tvBuyNow;
        this.tvCondition = tvCondition;
        this.tvFeeLabel = tvFeeLabel;
        this.tvInfoUsingPoint = tvInfoUsingPoint;
        this.tvPrice = tvPrice;
    }

}
