/*
 * Declares the typed views of the question-writing review dialog: a text field, a spinner, an
 * expand icon, cancel and submit rows, and a progress bar. It also declares a bindable presenter
 * for the title bar, plus static entry points that inflate dialog_review_qa or bind an existing
 * view. No TitleDialog is exposed here, because the implementation holds it privately.
 * setDialogTitlePresenter is abstract, and the getter only returns the protected field.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogReviewQaBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout llCancel;
    @NonNull
    public final LinearLayout llSubmit;
    @NonNull
    public final Spinner spinnerDisplay;
    /**
     * Read back by the getter; it is null until a setter assigns it.
     */
    @Bindable
    protected PresenterDialog mDialogTitlePresenter;
    /**
     * Stores the views handed in by the subclass; the title bar is not among them.
     */
    protected DialogReviewQaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText, HCustomProgressbar hcpView, ImageView ivExpand, LinearLayout llCancel
        , LinearLayout llSubmit, Spinner spinnerDisplay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.hcpView = hcpView;
        this.ivExpand = ivExpand;
        this.llCancel = llCancel;
        this.llSubmit = llSubmit;
        this.spinnerDisplay = spinnerDisplay;
    }
    public abstract void setDialogTitlePresenter(@Nullable PresenterDialog DialogTitlePresenter);
    @Nullable
    public PresenterDialog getDialogTitlePresenter() {
        return mDialogTitlePresenter;
    }
	@NonNull
    public static DialogReviewQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the result is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReviewQaBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_review_qa, root, attachToRoot, component);
    }
	@NonNull
    public static DialogReviewQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: root is null and attachToRoot is false.
        return ViewDataBinding.<DialogReviewQaBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_review_qa, null, false, component);
    }
	@NonNull
    public static DialogReviewQaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewQaBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from dialog_review_qa; the result is cast to this type.
        return (DialogReviewQaBinding)bind(component, view, id.co.quasalix.R.layout.dialog_review_qa);
    }
 }
