/*
 * Declares the typed binding for the dialog_seller_location_mokado layout. It exposes the progress
 * bar and the list as public views and holds seven bindable values: title, subtitle, back-bar
 * flag, presenter, bar colour, close drawable and title colour. The setters for these values are
 * left abstract, and each getter only reads its protected field, so a value shows up here once a
 * subclass setter has stored it. The static inflate and bind methods hand this layout id to
 * ViewDataBinding and return the binding for that layout. The shorter overloads supply the default
 * binding component.
 */
package id.co.quasalix.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogSellerLocationMokadoBinding extends ViewDataBinding {
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bindable fields are written only by subclass setters. Until a setter runs they hold Java
     * defaults: null, false or 0.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubTitle;
    @Bindable
    protected boolean mShowBackBar;
    @Bindable
    protected PresenterDialog mPresenter;
    @Bindable
    protected int mBarColor;
    @Bindable
    protected Drawable mCloseDrawable;
    @Bindable
    protected int mTitleColor;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The two views are kept as final public
     * references, so callers reach the list and progress bar directly.
     */
    protected DialogSellerLocationMokadoBinding(Object _bindingComponent, View _root, int _localFieldCount, HCustomProgressbar hcpView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hcpView = hcpView;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubTitle(@Nullable String SubTitle);

    @Nullable
    public String getSubTitle() {
        return mSubTitle;
    }

    public abstract void setShowBackBar(boolean ShowBackBar);

    public boolean getShowBackBar() {
        return mShowBackBar;
    }

    public abstract void setPresenter(@Nullable PresenterDialog Presenter);

    @Nullable
    public PresenterDialog getPresenter() {
        return mPresenter;
    }

    public abstract void setBarColor(int BarColor);

    public int getBarColor() {
        return mBarColor;
    }

    public abstract void setCloseDrawable(@Nullable Drawable CloseDrawable);

    @Nullable
    public Drawable getCloseDrawable() {
        return mCloseDrawable;
    }

    public abstract void setTitleColor(int TitleColor);

    public int getTitleColor() {
        return mTitleColor;
    }

    @NonNull
    public static DialogSellerLocationMokadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSellerLocationMokadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by resource id. When attachToRoot is false, the given parent only supplies
        // layout parameters.
        return ViewDataBinding.<DialogSellerLocationMokadoBinding>inflateInternal(inflater, R.layout.dialog_seller_location_mokado, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSellerLocationMokadoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSellerLocationMokadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view stays detached until the caller adds it.
        return ViewDataBinding.<DialogSellerLocationMokadoBinding>inflateInternal(inflater, R.layout.dialog_seller_location_mokado, null, false, component);
    }

    public static DialogSellerLocationMokadoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSellerLocationMokadoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (DialogSellerLocationMokadoBinding)bind(component, view, R.layout.dialog_seller_location_mokado);
    }
}
