/*
 * Declares the typed binding for the fragment_account_info layout, which exposes six views and
 * declares no bindable values. The views are public final fields, so code holding the binding
 * reaches the two pressable rows, the two switches, the text view and the progress bar directly.
 * The inflate and bind overloads hand this layout id to ViewDataBinding and return the binding.
 * The shorter overloads supply the default binding component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

import id.co.quasalix.R;
import id.co.quasalix.baseview.LinearLayoutOpacityPressed;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final LinearLayoutOpacityPressed llBiodata;
    @NonNull
    public final LinearLayoutOpacityPressed llChangePassword;
    @NonNull
    public final SwitchButton switchNewsLetter;
    @NonNull
    public final SwitchButton switchSMS;
    @NonNull
    public final TextView tvConnectLine;

    /**
     * Argument order must match the subclass call, which passes the progress bar first and the
     * text view last. Two arguments share the LinearLayoutOpacityPressed type and two share
     * SwitchButton, so swapping either pair would still compile.
     */
    protected FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, HCustomProgressbar hcpView, LinearLayoutOpacityPressed llBiodata, LinearLayoutOpacityPressed llChangePassword, SwitchButton switchNewsLetter, SwitchButton switchSMS, TextView tvConnectLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hcpView = hcpView;
        this.llBiodata = llBiodata;
        this.llChangePassword = llChangePassword;
        this.switchNewsLetter = switchNewsLetter;
        this.switchSMS = switchSMS;
        this.tvConnectLine = tvConnectLine;
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and attaches to the given parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so the root view is returned unattached.
        return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
    }

    public static FragmentAccountInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_account_info and casts the result to this
        // type.
        return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
    }
}
