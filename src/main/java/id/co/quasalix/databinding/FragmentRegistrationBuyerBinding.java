/*
 * Holds the fifteen views of the buyer registration form as final public fields for fragment code
 * to read and wire up. These are the input views, text labels, a photo view, a progress bar and
 * the scroll container. The static inflate and bind factories all resolve to the same layout
 * resource and return a concrete subclass, which fills the fields through the protected
 * constructor. Callers choose between inflating fresh views and wrapping a view tree that was
 * already inflated from this layout.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyDateEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.baseview.myradiobutton.MyGroupRadioButtonView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.sellerstore.FloatingImageView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentRegistrationBuyerBinding extends ViewDataBinding {
    /**
     * Shares its type with passwordView, so the two are told apart only by which constructor
     * argument fills each one.
     */
    @NonNull
    public final MyPasswordView confirmPassword;
    @NonNull
    public final MyDateEditView dateView;
    @NonNull
    public final MyEditTextView emailView;
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final FloatingImageView ivPhoto;
    @NonNull
    public final LinearLayout llOptionalLabel;
    @NonNull
    public final MyEditTextView nameView;
    @NonNull
    public final MyPasswordView passwordView;
    @NonNull
    public final MyPhoneView phoneNoView;
    @NonNull
    public final MyGroupRadioButtonView radioGroupSex;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final TextView tvFacebook;
    @NonNull
    public final TextView tvFillFacebook;
    @NonNull
    public final TextView tvRegistration;
    @NonNull
    public final TextView tvTermCondition;

    /**
     * All fifteen views are assigned by position, and several parameters share a type (two
     * MyPasswordView, two MyEditTextView, four TextView). A subclass that passes them in the wrong
     * order still compiles and silently mislabels the fields.
     */
    protected FragmentRegistrationBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               MyPasswordView confirmPassword, MyDateEditView dateView, MyEditTextView emailView, HCustomProgressbar hcpView,
                                               FloatingImageView ivPhoto, LinearLayout llOptionalLabel, MyEditTextView nameView,
                                               MyPasswordView passwordView, MyPhoneView phoneNoView, MyGroupRadioButtonView radioGroupSex, MyScrollView scrollView,
                                               TextView tvFacebook, TextView tvFillFacebook, TextView tvRegistration, TextView tvTermCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPassword = confirmPassword;
        this.dateView = dateView;
        this.emailView = emailView;
        this.hcpView = hcpView;
        this.ivPhoto = ivPhoto;
        this.llOptionalLabel = llOptionalLabel;
        this.nameView = nameView;
        this.passwordView = passwordView;
        this.phoneNoView = phoneNoView;
        this.radioGroupSex = radioGroupSex;
        this.scrollView = scrollView;
        this.tvFacebook = tvFacebook;
        this.tvFillFacebook = tvFillFacebook;
        this.tvRegistration = tvRegistration;
        this.tvTermCondition = tvTermCondition;
    }

    @NonNull
    public static FragmentRegistrationBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegistrationBuyerBinding>inflateInternal(inflater, R.layout.fragment_registration_buyer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegistrationBuyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegistrationBuyerBinding>inflateInternal(inflater, R.layout.fragment_registration_buyer, null, false, component);
    }

    public static FragmentRegistrationBuyerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegistrationBuyerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegistrationBuyerBinding)bind(component, view, R.layout.fragment_registration_buyer);
    }
}
