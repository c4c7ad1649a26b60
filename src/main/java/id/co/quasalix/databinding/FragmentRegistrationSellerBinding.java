/*
 * Exposes the seller registration layout's three SellerButtonView views, its promo pager and the
 * scroll container as final fields. It provides inflate and bind factories that all target the
 * same layout resource. Every factory ends in a ViewDataBinding helper that produces the concrete
 * subclass, and that subclass supplies the views through the protected constructor. The fields
 * never change after construction.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.registration.seller.SellerButtonView;

public abstract class FragmentRegistrationSellerBinding extends ViewDataBinding {
    @NonNull
    public final SellerButtonView corporateButtonView;
    @NonNull
    public final SellerButtonView globalButtonView;
    @NonNull
    public final SellerButtonView individualButtonView;
    /**
     * The concrete subclass sets this pager's show-all visibility and size in its binding pass, so
     * code reading it before bindings execute sees the view's own defaults.
     */
    @NonNull
    public final PromoPagerView registrationPromoPagerView;
    @NonNull
    public final MyScrollView scrollView;

    /**
     * Three adjacent SellerButtonView parameters share one type, so only this argument order keeps
     * each button field pointing at the right view, and a mix-up still compiles.
     */
    protected FragmentRegistrationSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                SellerButtonView corporateButtonView, SellerButtonView globalButtonView, SellerButtonView individualButtonView,
                                                PromoPagerView registrationPromoPagerView, MyScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.corporateButtonView = corporateButtonView;
        this.globalButtonView = globalButtonView;
        this.individualButtonView = individualButtonView;
        this.registrationPromoPagerView = registrationPromoPagerView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentRegistrationSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegistrationSellerBinding>inflateInternal(inflater, R.layout.fragment_registration_seller, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegistrationSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout params, so the caller must attach the
        // returned root.
        return ViewDataBinding.<FragmentRegistrationSellerBinding>inflateInternal(inflater, R.layout.fragment_registration_seller, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout; unlike inflate, it carries
     * no non-null annotation.
     */
    public static FragmentRegistrationSellerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegistrationSellerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegistrationSellerBinding)bind(component, view, R.layout.fragment_registration_seller);
    }
}
