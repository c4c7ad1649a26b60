/*
 * Declares the typed views of the registration SMS dialog layout, plus static entry points that
 * inflate that layout or bind an existing view to it. The four view fields are fixed once a
 * subclass constructor passes them in, and no bindable variables are declared here. Overloads
 * without a component argument delegate to the deprecated ones, using DataBindingUtil's default
 * component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogRegistrationSendsmsBinding extends ViewDataBinding {
    @NonNull
    public final View dlgSendSms;
    @NonNull
    public final View dlgVerificationCode;
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final TitleDialog titleDialog;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The four views must come from the
     * already-inflated layout and are stored as-is.
     */
    protected DialogRegistrationSendsmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dlgSendSms, View dlgVerificationCode, HCustomProgressbar hcpView, TitleDialog titleDialog
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlgSendSms = dlgSendSms;
        this.dlgVerificationCode = dlgVerificationCode;
        this.hcpView = hcpView;
        this.titleDialog = titleDialog;
    }
	@NonNull
    public static DialogRegistrationSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogRegistrationSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRegistrationSendsmsBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_registration_sendsms, root, attachToRoot, component);
    }
	@NonNull
    public static DialogRegistrationSendsmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogRegistrationSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent: root is null and attachToRoot is false.
        return ViewDataBinding.<DialogRegistrationSendsmsBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_registration_sendsms, null, false, component);
    }
	@NonNull
    public static DialogRegistrationSendsmsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogRegistrationSendsmsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_registration_sendsms and casts the result to
        // this type.
        return (DialogRegistrationSendsmsBinding)bind(component, view, id.co.quasalix.R.layout.dialog_registration_sendsms);
    }
 }
