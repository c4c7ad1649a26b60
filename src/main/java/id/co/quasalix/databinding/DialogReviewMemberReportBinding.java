/*
 * Declares the typed views of the member-report review dialog and a bindable presenter for its
 * title bar. It also provides static entry points that inflate dialog_review_member_report or bind
 * an existing view. The presenter lives in a protected field; subclasses must update it through
 * setDialogTitlePresenter, which is abstract here, and the getter only returns the field.
 * Overloads without a component argument delegate to their deprecated twins with DataBindingUtil's
 * default component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogReviewMemberReportBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReport;
    @NonNull
    public final HCustomProgressbar hcpView;
    @NonNull
    public final RadioGroupView radioGroupView;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final TitleDialog titleDialog;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvReasonError;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Bindable field read back by getDialogTitlePresenter. It is null until a setter assigns it.
     */
    @Bindable
    protected PresenterDialog mDialogTitlePresenter;
    /**
     * Views are passed in by the subclass after it has mapped the layout, and they are stored
     * without checks.
     */
    protected DialogReviewMemberReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etReport, HCustomProgressbar hcpView, RadioGroupView radioGroupView, TextInputLayout textInputLayout
        , TitleDialog titleDialog, TextView tvProductName, TextView tvReasonError, TextView tvSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReport = etReport;
        this.hcpView = hcpView;
        this.radioGroupView = radioGroupView;
        this.textInputLayout = textInputLayout;
        this.titleDialog = titleDialog;
        this.tvProductName = tvProductName;
        this.tvReasonError = tvReasonError;
        this.tvSubmit = tvSubmit;
    }
    /**
     * In DialogReviewMemberReportBindingImpl, this stores the field, marks it dirty and requests a
     * rebind that hands it to the title bar.
     */
    public abstract void setDialogTitlePresenter(@Nullable PresenterDialog DialogTitlePresenter);
    @Nullable
    public PresenterDialog getDialogTitlePresenter() {
        return mDialogTitlePresenter;
    }
	@NonNull
    public static DialogReviewMemberReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewMemberReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReviewMemberReportBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_review_member_report, root, attachToRoot, component);
    }
	@NonNull
    public static DialogReviewMemberReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewMemberReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: root is null and attachToRoot is false.
        return ViewDataBinding.<DialogReviewMemberReportBinding>inflateInternal(inflater, id.co.quasalix.R.layout.dialog_review_member_report, null, false, component);
    }
	@NonNull
    public static DialogReviewMemberReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    @Deprecated
    public static DialogReviewMemberReportBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from dialog_review_member_report; the result is cast to this
        // type.
        return (DialogReviewMemberReportBinding)bind(component, view, id.co.quasalix.R.layout.dialog_review_member_report);
    }
 }
