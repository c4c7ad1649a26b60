/*
 * Declares the typed binding for the dialog_token_info layout. It holds public references to the
 * TitleDialog header and the WebView, plus a presenter and a title as bindable values whose
 * setters a subclass supplies. The getters return the stored fields, which stay null until a
 * setter runs. The inflate and bind overloads reach ViewDataBinding with this layout id, and the
 * shorter overloads supply the default binding component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;

public abstract class DialogTokenInfoBinding extends ViewDataBinding {
    @NonNull
    public final TitleDialog titleDialog;
    @NonNull
    public final WebView webView;
    @Bindable
    protected PresenterDialog mPresenter;
    @Bindable
    protected String mTitle;

    /**
     * The header and the web view are stored as final public fields, so callers can load content
     * into webView directly.
     */
    protected DialogTokenInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleDialog titleDialog, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleDialog = titleDialog;
        this.webView = webView;
    }

    public abstract void setPresenter(@Nullable PresenterDialog Presenter);

    @Nullable
    public PresenterDialog getPresenter() {
        return mPresenter;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DialogTokenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTokenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id. The three-argument overload above ends up here with the default
        // component.
        return ViewDataBinding.<DialogTokenInfoBinding>inflateInternal(inflater, R.layout.dialog_token_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTokenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTokenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is returned detached.
        return ViewDataBinding.<DialogTokenInfoBinding>inflateInternal(inflater, R.layout.dialog_token_info, null, false, component);
    }

    public static DialogTokenInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTokenInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_token_info and casts the result to this type.
        return (DialogTokenInfoBinding)bind(component, view, R.layout.dialog_token_info);
    }
}
